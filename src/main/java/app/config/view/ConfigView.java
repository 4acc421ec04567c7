/*
 * Declares the setters a configuration view must offer, the factory type ConfigPresenter
 * implements, and the two modes the presenter can set.
 */
package app.config.view;

import app.core.main.ui.screen.config.ConfigScreen;
import app.core.main.ui.view.BaseView;
import app.ui.flow.AccountFlowView;

import java.util.List;

public interface ConfigView extends BaseView, ConfigScreen {
    void setTitles(String title, String subtitle);

    void setEnabled(boolean enabled);

    void setItems(List<AccountFlowView.Button> items);

    void setLabel(String label);

    void setVisible(boolean visible);

    void setMode(ConfigMode mode);

    void setText(String text);

    public interface ConfigViewFactory extends BaseView.Factory<ConfigView> {
    }

    public enum ConfigMode {
        /**
         * Case 8 of ConfigPresenter selects DEMO_MODE_ENABLED and case 9 selects
         * PROD_MODE_ENABLED.
         */
        DEMO_MODE_ENABLED, PROD_MODE_ENABLED;
    }
}

package com.app.core.feature.flow;

import com.app.core.feature.model.StepTypes;

import app.ui.flow.RouteContext;

/**
 * Shows the page of a flow's route.
 */
public interface Navigator {
    void showStep(int route, StepTypes.Step step);

    interface PageFactory {
        RouteContext createRoute();

        void showPage(int route);
    }
}

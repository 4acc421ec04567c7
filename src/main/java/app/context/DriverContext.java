package app.context;

import app.core.main.host.PresenterHost;
import app.data.DataSource;
import core.resources.ResourceProvider;

/**
 * What a driver screen's presenter works with: the driver's data and the screen's label.
 */
public class DriverContext implements PresenterHost {
    public final DataSource dataSource;
    public final ResourceProvider resources;

    public DriverContext(DataSource dataSource, ResourceProvider resources) {
        this.dataSource = dataSource;
        this.resources = resources;
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}

/*
 * One step of a route from one label to another, both fixed when built.
 */
package app.common.framework.model.route;

public class RouteStep {
    public final String from;
    public final String to;

    public RouteStep(String from, String to) {
        this.from = from;
        this.to = to;
    }
}

/*
 * A framework route point with every field of RouteResponse and nothing more.
 */
package app.common.framework.model.route;

import app.common.client.api.RouteResponse;

public class RoutePoint extends RouteResponse {
}

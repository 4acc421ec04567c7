package app.ui.flow;

/**
 * The page of a media screen: it asks its view for images and keeps the client state that it
 * builds.
 */
public class MediaPresenter extends RouteContext {
    public ClientState clientState;
    public Object session;
    public Object services;
    public Object router;
    public Object tracker;
}

package app.web;

// Controller of the web container's WebView.
public class WebViewController {
}

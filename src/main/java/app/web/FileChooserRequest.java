package app.web;

// A page's request to pick files, passed to ChromeClientBase.startFileChooser.
public class FileChooserRequest {
}

package refresh;

// The refresh layout that raised a refresh or load-more event.
public interface RefreshEvent {
}

package viewport;

/**
 * The change a rect dispatch reports; it is carried to the event as is.
 */
public final class RectUpdate {
}

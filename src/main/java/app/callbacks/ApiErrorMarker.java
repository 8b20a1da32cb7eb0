/*
 * A marker type with no members, extended by the views that receive API field errors.
 */
package app.callbacks;

public interface ApiErrorMarker {
}

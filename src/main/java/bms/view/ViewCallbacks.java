package bms.view;

/** Marker interface of the program's launcher activity; it declares no callbacks. */
public interface ViewCallbacks {
}

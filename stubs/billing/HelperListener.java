package billing;

/**
 * Stand-in for the in-app billing helper's listener type; the program declares its inventory
 * listener under this name and hands it on as an InventoryListener, so it is one type.
 */
public interface HelperListener extends InventoryListener {
}

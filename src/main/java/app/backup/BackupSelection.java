/*
 * Immutable option with a label and a selected flag; this constructor always sets readOnly to
 * false.
 */
package app.backup;

/**
 * Represents choice options for backup
 */
final class BackupSelection {
    final boolean readOnly;
    final boolean selected;
    final String label;

    public BackupSelection(boolean selected, String title) {
        this.selected = selected;
        this.readOnly = false;
        this.label = title;
    }
}

package app.selection;

/**
 * Marks a view that SelectionGroup treats as one of its choices.
 */
public interface SelectableView {
}

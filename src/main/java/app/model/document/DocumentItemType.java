package app.model.document;

/**
 * The order is relied on: the documents list makes its rows by the ordinal.
 */
public enum DocumentItemType {
    IMAGE, TEXT
}

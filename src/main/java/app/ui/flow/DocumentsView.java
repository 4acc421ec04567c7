package app.ui.flow;

import app.model.document.DocumentItemType;

/**
 * The driver's documents: a list of photo rows and text rows, with a hint in the toolbar.
 */
public interface DocumentsView extends PhotoView {
    /**
     * Redraws the row, unless the list is scrolling.
     */
    void onScrollIdle(int position);

    /**
     * Redraws every row.
     */
    void hideLoading();

    /**
     * A null text hides the hint.
     */
    void showHintText(String text);

    void showPhotoSourceDialog();

    void close();

    interface Callback extends PhotoView.Callback {
        int getItemCount();

        DocumentItemType getItemType(int position);

        void onBindItem(int position, ItemView item);

        void onItemClicked(int position);

        void onItemFocusChanged(int position, boolean hasFocus);

        void onItemTextChanged(int position, String text, int caret, ItemView item);

        void onSelectionChanged(int position, int start);

        void onHintClicked();

        void onBackPressed();
    }

    interface ItemView {
        void bind(String value, Integer selection, boolean isRequired);

        void setTitle(String title);

        void setRequiredVisible(boolean visible);

        void setProgressVisible(boolean visible);

        void setSuccessVisible(boolean visible);

        void setEnabled(boolean enabled);
    }
}

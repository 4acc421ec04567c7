/*
 * Keeps the driver's documents as the server last returned them and serves them to a list of image
 * rows and text rows. Every request goes through send: its reply replaces the whole list, a
 * failure keeps the old list, and both end in show, which clears the sending state and redraws. A
 * tap on an image row records photoRow; the picked image moves that row to sendingRow and its
 * bytes are sent, with rows disabled until the reply. Typed text goes straight into the entries,
 * carets are kept by position, and a text row is sent when it loses focus.
 */
package app.ui.flow;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppHandler;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.locale.pt.UiStrings;
import app.messages.DocumentEntry;
import app.messages.DocumentRequest;
import app.messages.DocumentsRequest;
import app.messages.DocumentsResponse;
import app.model.document.DocumentItemType;
import app.proto.Message;
import app.session.AbstractSessionManager;

/**
 * The documents screen's presenter: the driver's documents as the server keeps them. A photo picked
 * for an image row is sent with progress shown; a text row's text is kept as it is typed, with its
 * caret, and sent when the row loses the focus. The hint shows while a required document is missing.
 */
public class DocumentsPresenter implements DocumentsView.Callback {
    public final Log logger = LoggerFactory.getLogger(this);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final DocumentsView view;
    public final AbstractSessionManager<?> session;
    /**
     * Replies run through the handler's post method, so the list and the view are touched only on
     * the handler's thread.
     */
    public final Scheduler main;
    public final UiStrings strings;
    public List<DocumentEntry> documents = new ArrayList<>();
    /**
     * Carets are kept apart from the entries, so they survive a reply that replaces documents; a
     * row never typed in has no caret and binds with null.
     */
    public final Map<Integer, Integer> carets = new HashMap<>();
    /**
     * The image row that a photo is picked for, and the one whose photo is being sent, or -1.
     */
    public int photoRow = -1;
    public int sendingRow = -1;

    public DocumentsPresenter(DocumentsView view, AbstractSessionManager<?> session, AppHandler handler, UiStrings strings) {
        this.view = view;
        this.session = session;
        this.main = Schedulers.from(handler::post);
        this.strings = strings;
    }

    public void load() {
        send(new DocumentsRequest());
    }

    private void send(Message request) {
        // A reply's list replaces documents wholesale, while an error keeps the old list; either
        // way show runs, so the progress and the row lock are always released.
        disposables.add(session.<DocumentsResponse>sendRequest(request).observeOn(main).subscribe(answer -> {
            documents = answer.documents;
            show();
        }, error -> {
            logger.warn("The documents were not sent: " + error);
            show();
        }));
    }

    private void show() {
        // Cleared on every reply, so all rows unlock even when an upload failed.
        sendingRow = -1;
        view.setProgressVisible(false);
        view.hideLoading();
        view.showHintText(firstMissing() < 0 ? null : strings.addInformation());
    }

    private int firstMissing() {
        for (int i = 0; i < documents.size(); i++) {
            DocumentEntry document = documents.get(i);
            // An image row counts as missing until it is sent, and any other row while its text is
            // null or empty; for example, an optional empty text, a required sent image and a
            // required text of "" give 2.
            if (document.required && (document.type == DocumentItemType.IMAGE ? !document.sent : document.text == null || document.text.isEmpty())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public DocumentItemType getItemType(int position) {
        return documents.get(position).type;
    }

    @Override
    public void onBindItem(int position, DocumentsView.ItemView item) {
        DocumentEntry document = documents.get(position);
        // carets.get yields null for a row whose caret was never recorded.
        item.bind(document.text, carets.get(position), document.required);
        item.setTitle(document.title);
        item.setRequiredVisible(document.required);
        item.setProgressVisible(position == sendingRow);
        item.setSuccessVisible(document.sent);
        // Every row is disabled while any photo is being sent.
        item.setEnabled(sendingRow < 0);
    }

    /**
     * An image row asks where its photo comes from.
     */
    @Override
    public void onItemClicked(int position) {
        // The position check covers onHintClicked, which passes -1 when nothing is missing; taps
        // are ignored while a photo is sending.
        if (position >= 0 && sendingRow < 0 && documents.get(position).type == DocumentItemType.IMAGE) {
            photoRow = position;
            view.showPhotoSourceDialog();
        }
    }

    @Override
    public void onImagePicked(PickedImage image) {
        // A picked image with no row chosen through onItemClicked is dropped.
        if (photoRow < 0) {
            return;
        }
        // photoRow is reset so a second pick cannot send to the same row again; sendingRow is set
        // before the redraw so the row binds with its progress.
        sendingRow = photoRow;
        photoRow = -1;
        view.onScrollIdle(sendingRow);
        view.setProgressVisible(true);
        send(new DocumentRequest(sendingRow, null, image.data));
    }

    @Override
    public void onItemTextChanged(int position, String text, int caret, DocumentsView.ItemView item) {
        // Writing into the entry lets a rebind show the typed text before it is sent.
        documents.get(position).text = text;
        carets.put(position, caret);
    }

    @Override
    public void onSelectionChanged(int position, int start) {
        carets.put(position, start);
    }

    @Override
    public void onItemFocusChanged(int position, boolean hasFocus) {
        // Only text rows send when they lose focus, and the reply then replaces the whole list.
        if (!hasFocus && documents.get(position).type == DocumentItemType.TEXT) {
            send(new DocumentRequest(position, documents.get(position).text, null));
        }
    }

    /**
     * The hint leads to the first document that is missing.
     */
    @Override
    public void onHintClicked() {
        onItemClicked(firstMissing());
    }

    @Override
    public void onBackPressed() {
        // Disposing the pending requests keeps a late reply from redrawing a closed view.
        disposables.clear();
        view.close();
    }
}

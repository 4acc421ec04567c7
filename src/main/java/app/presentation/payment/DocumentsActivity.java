/*
 * Shows a list of document fields, as image rows and editable text rows, whose count, types and
 * contents come from the screen's DocumentsView callback. The adapter asks that callback for the
 * item count and types. It hands binds, clicks, focus, selection and text changes back to it,
 * mostly through small consumer objects that run only when getCallbackHolder holds a callback.
 * Picked photos come back through onActivityResult and reach the callback as a
 * PhotoResultConsumer. onCreate must run before the list, hint or progress methods, since it
 * creates the views, adapter and dialog they use; the adapter is attached in onStart.
 */
package app.presentation.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.android.presentation.widget.EditTextSelectable;

import app.common.text.SimpleTextWatcher;
import app.model.document.DocumentItemType;
import app.presentation.util.ActivityUtils;
import app.presentation.util.PhotoPicker;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;
import app.ui.flow.DocumentsView;
import app.ui.flow.PhotoSourceDialog;
import app.ui.flow.PickedImage;

import et.com.lole.ethiopia.driver.R;

public abstract class DocumentsActivity<TActor extends Actor, TChildManager extends ChildManager, TCallback extends DocumentsView.Callback>
  extends BaseActivity<TActor, TChildManager, TCallback>
  implements DocumentsView
{
  /**
   * Lowest adapter position that onFocusChange reports.
   */
  public static final int FIRST_POSITION = 0;

  public RecyclerView recyclerView;
  public DocumentsAdapter adapter;
  public TextView hintView;
  public AppProgressDialog progressDialog;

  /**
   * Returns null here, so no extra row exists. A subclass that returns a view gets one extra row
   * after the document items; this method is called on every getItemCount and again for each
   * EmptyViewHolder.
   */
  public View createHeaderView()
  {
    return null;
  }

  /**
   * Layout inflated for image rows; a replacement must hold the ids that ImageViewHolder and
   * BaseViewHolder look up.
   */
  public int getImageItemLayout()
  {
    return R.layout.documents_image_list_item;
  }

  /**
   * Layout inflated for text rows; a replacement must hold the text field id that TextViewHolder
   * looks up, plus the title and required ids.
   */
  public int getTextItemLayout()
  {
    return R.layout.documents_text_list_item;
  }

  /**
   * Rebinds only the row at position, and only while the list is idle; a call during dragging or
   * settling is dropped, not queued.
   */
  @Override
  public void onScrollIdle(
    final int position)
  {
    if (recyclerView.getScrollState() ==
        RecyclerView.SCROLL_STATE_IDLE)
    {
      adapter.
        notifyItemRangeChanged(
          position,
          1);
    }
  }

  @Override
  public void onActivityResult(
    final int requestCode,
    final int resultCode,
    final Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Unlike BaseProgressActivity, this passes false and 1024 by 1024; a null image means nothing
    // is forwarded.
    PickedImage image =
      PhotoPicker.
        handleResult(
          requestCode,
          resultCode,
          data,
          this,
          false,
          1024,
          1024);

    if (image != null)
    {
      PhotoResultConsumer consumer =
        new PhotoResultConsumer(image);

      Object callback =
        getCallbackHolder().
          callback;

      if (callback != null)
      {
        consumer.
          accept(callback);
      }
    }
  }

  /**
   * super is not called, so back never closes the screen by itself; the callback decides, and with
   * no callback back does nothing.
   */
  @Override
  public void onBackPressed()
  {
    DocumentsBackConsumer consumer =
      DocumentsBackConsumer.INSTANCE;

    Object callback =
      getCallbackHolder().
        callback;

    if (callback != null)
    {
      consumer.
        accept(callback);
    }
  }

  @Override
  public void onCreate(
    final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The content layout must be set before the findViewById calls below, or they find nothing.
    ActivityUtils.
      setContentLayout(
        this,
        R.layout.documents);

    ActivityUtils.
      initToolbar(
        this);

    // The hint is the toolbar's right button, so it is looked up inside the toolbar view.
    hintView =
        findViewById(
          R.id.toolbar).
            findViewById(
              R.id.toolbar_button_right);

    recyclerView =
        findViewById(
          R.id.documents_recycler_view);

    recyclerView.
      setLayoutManager(
        new LinearLayoutManager(
          DocumentsActivity.this,
          LinearLayoutManager.VERTICAL,
          false));

    // Created here but attached in onStart; until then the list has no adapter and shows no rows.
    adapter =
      new DocumentsAdapter();

    // Unlike BaseProgressActivity, no cancelable flag or message is set on this dialog.
    progressDialog = new AppProgressDialog(this);
  }

  /**
   * The toolbar's home button does the same as back and returns true to consume the event; other
   * items go to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(
    final MenuItem item)
  {
    if (item.
        getItemId() ==
          android.R.id.home)
    {
      DocumentsBackConsumer consumer =
        DocumentsBackConsumer.INSTANCE;

      Object callback =
        getCallbackHolder().
          callback;

      if (callback != null)
      {
        consumer.
          accept(callback);
      }

      return true;
    }
    else
    {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void hideLoading()
  {
    // Rebinds every row at once, so each row's content is asked from the callback again.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showHintText(
    final String text)
  {
    hintView.
      setText(text);

    // Null text hides the button and removes its listener; any non-null text, even empty, shows it
    // and installs a new DocumentHintClickListener.
    hintView.
      setVisibility(
        null != text
          ? View.VISIBLE
          : View.GONE);

    hintView.
      setOnClickListener(
        null != text
          ? new DocumentHintClickListener(this)
          : null);
  }

  @Override
  public void onDialogAction(
    final PhotoSourceDialog.Option action)
  {
    // Ordinal 0 opens the camera and 1 the gallery; any other option does nothing.
    int ordinal = action.ordinal();

    if (ordinal == 0)
    {
      PhotoPicker.openCamera(this);
    }
    else if (ordinal == 1)
    {
      PhotoPicker.openGallery(this);
    }
  }

  @Override public void setProgressVisible(
    final boolean visible)
  {
    // progressDialog exists only after onCreate.
    if (visible)
      progressDialog.show(this);
    else
      progressDialog.dismiss();
  }

  @Override
  public void onStart()
  {
    super.onStart();

    // Runs on every start, so the same adapter is set again each time the screen returns to the
    // foreground.
    recyclerView.
      setAdapter(adapter);
  }

  /**
   * View types are DocumentItemType ordinals, plus -1 for the optional extra row. Rows and their
   * count are always read from the callback, never from a local copy.
   */
  public class DocumentsAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    @Override
    public int getItemViewType(
      final int position)
    {
      DocumentsView.Callback callback =
        getCallback();

      // Example: with 3 items and a header view, positions 0 to 2 return their item type ordinals
      // and position 3 returns -1.
      if (position < callback.getItemCount())
      {
        return callback.getItemType(position).ordinal();
      }

      // positions past the items belong to the header view
      return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
      final ViewGroup parent,
      final int viewType)
    {
      // Type -1 wraps the header view in an EmptyViewHolder, which no text or image code touches.
      if (viewType == -1)
      {
        return new EmptyViewHolder();
      }

      BaseViewHolder viewHolder = null;

      // values()[viewType].ordinal() equals viewType, so case 0 builds image rows and case 1
      // builds text rows.
      switch (DocumentItemType.values()[viewType].ordinal())
      {
        case 0:
        {
          // attachToRoot is false because RecyclerView adds the row to the list itself; parent is
          // still passed so the layout params fit it.
          final View view =
            getLayoutInflater().
              inflate(
                getImageItemLayout(),
                parent,
                false);

          viewHolder =
            new ImageViewHolder(view);

          break;
        }

        case 1:
        {
          final View view =
            getLayoutInflater().
              inflate(
                getTextItemLayout(),
                parent,
                false);

          viewHolder =
            new TextViewHolder(view);

          break;
        }
      }

      return viewHolder;
    }

    @Override
    public void onBindViewHolder(
      final RecyclerView.ViewHolder viewHolder,
      final int position)
    {
      // Binding is left to the callback, which gets the position and the holder; the header's
      // EmptyViewHolder goes through the same way.
      DocumentBindConsumer consumer =
        new DocumentBindConsumer(position, viewHolder);

      Object callback =
        getCallbackHolder().
          callback;

      if (callback != null)
      {
        consumer.
          accept(callback);
      }
    }

    @Override
    public int getItemCount()
    {
      // A destroyed screen reports 0 items, so the callback is not asked. Example: 4 items plus a
      // header view gives 5 rows; 4 items without one gives 4.
      int count =
        isDestroyed()
          ? 0
          : getCallback().getItemCount();

      // one extra row for the header view
      return createHeaderView()!= null
        ? count + 1
        : count;
    }

    /**
     * Editable text row. It reports text, cursor and focus changes to the callback by adapter
     * position, and takes its own listeners off while bind sets the text.
     */
    public class TextViewHolder
      extends BaseViewHolder
    {
      public EditTextSelectable editText;
      /**
       * Set by each text change so the selection event after it is not reported as a separate
       * cursor move; every selection event clears it.
       */
      public boolean hasPendingEdit;

      public TextViewHolder(
        final View itemView)
      {
        super(itemView, DocumentItemType.TEXT);

        editText =
          itemView.
            findViewById(
              R.id.documents_list_item_text);

        // Wrapping is on, with at most 5 visible lines; touchListener uses the same 5 to decide
        // when the field scrolls by itself.
        editText.
          setHorizontallyScrolling(false);

        editText.
          setMaxLines(5);

        // Listeners are attached once here; bind removes and re-adds them each time the row is
        // reused.
        attachListeners();
      }

      /**
       * The screen that the row belongs to, for a change posted to run later.
       */
      public DocumentsActivity host()
      {
        return DocumentsActivity.this;
      }

      @Override
      public void bind(
        final String value,
        final Integer selection,
        final boolean isRequired
      )
      {
        this.required = isRequired;

        // All four listeners are removed before setText and setSelection, so text put in by
        // binding is not sent back to the callback as a user edit or cursor move.
        editText.
          selectionListeners.
          remove(
            selectionListener);

        editText.
          setOnFocusChangeListener(null);

        editText.
          removeTextChangedListener(textWatcher);

        editText.
          setOnTouchListener(null);

        editText.
          setText(value);

        // A null selection leaves the cursor where setText put it.
        if(null != selection)
          editText.
            setSelection(selection);

        editText.
          setBackgroundResource(
            required
              ? R.drawable.payout_edit_text_rounded_border_background
              : R.drawable.payout_edit_text_rounded_red_border_background
          );

        attachListeners();
      }

      /**
       * Adds the four listeners that bind removes; it must follow their removal so that each is
       * attached once.
       */
      public final void attachListeners()
      {
        editText.
          selectionListeners.
          add(
            selectionListener);

        editText.
          addTextChangedListener(textWatcher);

        editText.
          setOnFocusChangeListener(this);

        editText.
          setOnTouchListener(touchListener);
      }

      @Override
      public void setEnabled(
        final boolean enabled)
      {
        // Enables both the row view and the text field.
        super.setEnabled(enabled);

        editText.
          setEnabled(enabled);
      }

      /**
       * Sends a cursor move to the callback as a SelectionRangeCallback of adapter position and
       * start. A start past the text length, a row without a position, or the event right after an
       * edit is not sent.
       */
      public final EditTextSelectable.SelectionListener selectionListener =
        new EditTextSelectable.SelectionListener()
        {
          @Override
          public void onSelectionChanged(int start, int end)
          {
            if (!hasPendingEdit &&
                start <= editText.getText().length())
            {
              int position = getAdapterPosition();

              // NO_POSITION means the row has no adapter position, so nothing is sent.
              if (position != RecyclerView.NO_POSITION)
              {
                SelectionRangeCallback consumer =
                  new SelectionRangeCallback(
                    position,
                    start);

                Object callback =
                  getCallbackHolder().
                    callback;

                if (callback != null)
                {
                  consumer.
                    accept(callback);
                }
              }
            }

            // Cleared on every selection event, reported or not, so only one selection event after
            // an edit is skipped.
            hasPendingEdit = false;
          }
        };

      /**
       * Each change goes straight to the callback with position, whole text, cursor start and this
       * holder.
       */
      public final SimpleTextWatcher textWatcher =
        new SimpleTextWatcher()
        {
          @Override
          public void onTextChanged(
            final CharSequence text,
            final int start,
            final int before,
            final int count)
          {
            // Set before anything else, so the following selection event is skipped even when no
            // callback is attached.
            hasPendingEdit = true;

            final int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION)
            {
              Object callback =
                getCallbackHolder().
                  callback;

              if (callback != null)
              {
                ((DocumentsView.Callback) callback).
                  onItemTextChanged(
                    position,
                    text.toString(),
                    editText.getSelectionStart(),
                    TextViewHolder.this);
              }
            }
            else
            {
              // While the row has no adapter position, the change is posted to the list's message
              // queue inside a TextChangedRunnable instead of being sent now.
              recyclerView.
                post(
                  new TextChangedRunnable(
                    TextViewHolder.this,
                    text));
            }
          }
        };
      /**
       * With more than 5 lines, beyond setMaxLines(5), the parent is asked not to intercept from
       * touch down until up or cancel, so a drag scrolls the field and not the list.
       */
      public View.OnTouchListener touchListener = new View.OnTouchListener()
      {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
          // keep long texts scrollable inside the list
          if (editText.getLineCount() > 5)
          {
            switch (event.getActionMasked())
            {
              case MotionEvent.ACTION_DOWN:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
              case MotionEvent.ACTION_UP:
              case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
          }
          // Returning false lets the field still handle the touch itself.
          return false;
        }
      };
    }

    /**
     * Image row with a progress bar and a success mark; when hidden, both use INVISIBLE, so the
     * row keeps their space.
     */
    public class ImageViewHolder
      extends BaseViewHolder
    {
      public ProgressBar progressBar;
      public ImageView successImage;

      public ImageViewHolder(
        final View itemView)
      {
        super(itemView, DocumentItemType.IMAGE);

        progressBar =
          itemView.
            findViewById(
            R.id.documents_list_item_progress_bar);
        successImage =
          itemView.
            findViewById(
              R.id.documents_list_item_success_image);
      }

      @Override
      public void setProgressVisible(
        final boolean visible)
      {
        progressBar.
          setVisibility(
            visible
              ? View.VISIBLE
              : View.INVISIBLE);
      }

      @Override
      public void setSuccessVisible(
        final boolean visible)
      {
        successImage.
          setVisibility(
            visible
              ? View.VISIBLE
              : View.INVISIBLE);
      }
    }

    public class EmptyViewHolder
      extends RecyclerView.ViewHolder
    {
      public EmptyViewHolder()
      {
        // The header view is asked from createHeaderView again for each holder.
        super(createHeaderView());
      }
    }

    /**
     * Shared row base with a title, a required label, and a whole-row click that reaches the
     * callback as a DocumentClickConsumer. Indicator methods a row does not use are no-ops here.
     */
    public class BaseViewHolder
      extends RecyclerView.ViewHolder
      implements DocumentsView.ItemView, View.OnClickListener, View.OnFocusChangeListener
    {
      public boolean required;
      public TextView titleText;
      public TextView requiredText;

      public BaseViewHolder(
        final View view,
        DocumentItemType type)
      {
        super(view);

        titleText =
          view.
            findViewById(
              R.id.documents_list_item_title);

        requiredText =
          view.
            findViewById(
              R.id.documents_list_item_required_text);

        view.
          setOnClickListener(this);
      }

      @Override
      public void onClick(View v)
      {
        DocumentClickConsumer consumer =
          new DocumentClickConsumer(this);

        Object callback =
          getCallbackHolder().
            callback;

        if (callback != null)
        {
          consumer.
            accept(callback);
        }
      }

      @Override
      public void onFocusChange(
        final View v,
        final boolean hasFocus)
      {
        // Focus changes while the screen is finishing are not reported.
        if (!isFinishing())
        {
          final int position = getAdapterPosition();

          // Only positions of 0 and up are reported; NO_POSITION (-1) is skipped.
          if (FIRST_POSITION <= position)
          {
            // The consumer gets this holder, its position and the new focus state.
            DocumentFocusConsumer consumer =
              new DocumentFocusConsumer(
                this,
                position,
                hasFocus);

            Object callback =
              getCallbackHolder().
                callback;

            if (callback != null)
            {
              consumer.
                accept(callback);
            }
          }
        }
      }

      @Override
      public void setRequiredVisible(
        final boolean visible)
      {
        // GONE frees the label's space, unlike the image indicators' INVISIBLE.
        requiredText.
          setVisibility(
            visible
              ? View.VISIBLE
              : View.GONE);
      }

      @Override
      public void bind(
        final String value,
        final Integer selection,
        final boolean isRequired
      )
      {
        // Base rows only record required; TextViewHolder overrides this to also set text and
        // selection.
        this.required = isRequired;
      }

      /**
       * No-op for rows without a progress bar; ImageViewHolder overrides it.
       */
      @Override
      public void setProgressVisible(
        final boolean visible)
      {
      }

      /**
       * No-op for rows without a success mark; ImageViewHolder overrides it.
       */
      @Override
      public void setSuccessVisible(
        final boolean visible)
      {
      }

      @Override
      public void setTitle(
        final String title)
      {
        titleText.
          setText(
            title);
      }

      @Override
      public void setEnabled(
        final boolean enabled)
      {
        // Only the row view is enabled here; TextViewHolder also enables its field.
        itemView.
          setEnabled(
            enabled);
      }
    }
  }

}

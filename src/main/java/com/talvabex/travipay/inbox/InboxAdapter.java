/*
 * Shows a list of UserMessage items in a RecyclerView, building each row in code as a vertical
 * layout with a bold title above the content. onCreateViewHolder creates the row and keeps both
 * text views in the holder. onBindViewHolder then fills them from the message at that position.
 * The adapter reads the list it was given each time it is asked, so a caller that changes that
 * list must notify the adapter.
 */
package com.talvabex.travipay.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvabex.shared.entity.UserMessage;

import java.util.List;

/**
 * The inbox list: each message's title over its content. The content is HTML, and its links can be
 * tapped.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.MessageViewHolder> {

    private final Context context;
    private final List<UserMessage> messages;

    public InboxAdapter(Context context, List<UserMessage> messages) {
        this.context = context;
        // Stores the caller's list itself; later changes to it show up in getItemCount and
        // binding.
        this.messages = messages;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 16 dp to pixels; with density 2.0 this gives 32 px left and right and 16 px at
        // top and bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        // RecyclerView needs its own LayoutParams type on item views; the row fills the width and
        // wraps its height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView content = new TextView(context);
        // Without this movement method, links in the HTML content would be displayed but not
        // respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        row.addView(title);
        row.addView(content);
        return new MessageViewHolder(row, title, content);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        UserMessage message = messages.get(position);
        holder.title.setText(message.title);
        // A null content clears the text view, so a recycled row never keeps the previous
        // message's body.
        holder.content.setText(message.content == null ? null : Html.fromHtml(message.content));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        MessageViewHolder(LinearLayout row, TextView title, TextView content) {
            super(row);
            this.title = title;
            this.content = content;
        }
    }
}

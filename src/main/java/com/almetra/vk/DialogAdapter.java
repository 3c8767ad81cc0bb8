/*
 * Lists conversations, each row built from a MessageReadState. bindHolder picks a preview text
 * from the last message's body, forwarded-message count or chat action, then fills the title and
 * photos from App.users, handling private and group chats apart by chat id. A tap turns the row
 * into a dialog id, stores it in the host activity's intent and asks that activity to open the
 * dialog video fragment.
 */
package com.almetra.vk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.PicassoTool;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import inryy.Wfirr;

import java.util.List;

public class DialogAdapter extends BaseListAdapter<MessageReadState, DialogAdapter.DialogHolder> {
    public DialogAdapter(Context context, List<MessageReadState> dataList) {
        super(context, dataList);
    }

    @Override
    public int getContainerLayout() {
        return R.layout.fusvtzhpwjyiizy;
    }

    @Override
    public DialogHolder onCreateViewHolderLV(View view) {
        return new DialogHolder(view);
    }

    /**
     * Holds one row's views and the item last bound; the click handler reads that item back.
     */
    class DialogHolder extends BaseViewHolder<MessageReadState> implements View.OnClickListener {
        @BindView(R.id.hntaejkfjtjpekq)
        CircleImageView dialogPhoto;
        @BindView(R.id.cjhaygtmpupgezc)
        TextView dialogTitle;
        @BindView(R.id.psyxhcnrhuaqhxc)
        CircleImageView dialogSubPhoto;
        @BindView(R.id.bvgteslbanjdotu)
        EmojiTextView dialogMessage;

        MessageReadState dialog;


        public DialogHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindHolder(MessageReadState item) {
            dialog = item;
            // If the action below matches none of its six cases, this body text is what stays
            // shown.
            dialogMessage.setText(dialog.getMessage().getBody());
            if (dialog.getMessage().getBody() != null && !dialog.getMessage().getBody().equals(Wfirr.spu(""))) {
                dialogMessage.setText(dialog.getMessage().getBody());
                dialogMessage.setTextColor(context.getResources().getColor(android.R.color.tab_indicator_text));
            } else if (dialog.getMessage().getTargetFwdMessage() != null && dialog.getMessage().getTargetFwdMessage().size() > 0) {
                // Forwarded messages with no body show a fixed label followed by their count, so
                // three forwarded messages give the label plus 3.
                dialogMessage.setText("\u041f\u0435\u0440\u0435\u0441\u043b\u0430\u043d\u043d\u044b\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f - " +
                        dialog.getMessage().getTargetFwdMessage().size());
            } else if (dialog.getMessage().getAction() != null) {
                String action = dialog.getMessage().getAction();
                // Each known action maps to a fixed phrase; two of them append getActionText after
                // the phrase.
                if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u043e\u0431\u043d\u043e\u0432\u0438\u043b(\u0430) \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0431\u0435\u0441\u0435\u0434\u044b");
                } else if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u0443\u0434\u0430\u043b\u0438\u043b(\u0430) \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0431\u0435\u0441\u0435\u0434\u044b");
                } else if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u0441\u043e\u0437\u0434\u0430\u043b(\u0430) \u0431\u0435\u0441\u0435\u0434\u0443 \"" + dialog.getMessage().getActionText() + Wfirr.spu(""));
                } else if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u043e\u0431\u043d\u043e\u0432\u0438\u043b(\u0430) \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0431\u0435\u0441\u0435\u0434\u044b \"" + dialog.getMessage().getActionText() + Wfirr.spu(""));
                } else if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u043f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u043b(\u0430) \u0432 \u0431\u0435\u0441\u0435\u0434\u0443...");
                } else if (action.equals(Wfirr.spu(""))) {
                    dialogMessage.setText("\u0438\u0441\u043a\u043b\u044e\u0447\u0438\u043b(\u0430) \u0438\u0437 \u0431\u0435\u0441\u0435\u0434\u044b...");
                }
            } else {
                dialogMessage.setText("");
            }
            // One lookup serves both cases: it gives the title and photo in a private chat and the
            // small photo in a group.
            User user = App.users.get(dialog.getMessage().getUserId());
            // A chat id of 0 marks a private conversation.
            if (dialog.getMessage().getChatId() == 0) {
                if (user != null) {
                    // With no full name set, the title is first and last name joined by a
                    // separator string.
                    dialogTitle.setText(user.getName() == null ? user.getFirstName() + Wfirr.spu("") + user.getLastName() : user.getName());
                    PicassoTool.load(getContext(), user.getPhoto200(), dialogPhoto);
                } else {
                    dialogTitle.setText(Wfirr.spu(""));
                    dialogPhoto.setImageBitmap(null);
                }
                // Out equal to 1 shows the current user's small photo beside the row; any other
                // value hides it.
                if (dialog.getMessage().getOut() == 1) {
                    //исходящее
                    dialogSubPhoto.setVisibility(View.VISIBLE);
                    // The current user is found by the id kept in PrefStore, so a photo appears
                    // only if that user is already in App.users.
                    User meUser = App.users.get(PrefStore.with(getContext()).getCurrUser());
                    if (meUser != null) PicassoTool.load(getContext(), meUser.getPhoto100(), dialogSubPhoto);
                    else dialogSubPhoto.setImageBitmap(null);
                } else {
                    dialogSubPhoto.setVisibility(View.GONE);
                }
            } else {
                // Group chats use their own photo, or a bundled drawable when none is set.
                if (dialog.getMessage().getDialogPhoto100() != null) {
                    PicassoTool.load(getContext(), dialog.getMessage().getDialogPhoto100(), dialogPhoto);
                } else {
                    dialogPhoto.setImageResource(R.drawable.mpwzfjolcvigysu);
                }
                // Visibility is set on every path, so the sub photo never keeps the state from the
                // view's previous bind.
                dialogSubPhoto.setVisibility(View.VISIBLE);
                if (user != null)
                    PicassoTool.load(getContext(), user.getPhoto100(), dialogSubPhoto);
                else
                    dialogSubPhoto.setImageBitmap(null);
                dialogTitle.setText(dialog.getMessage().getTitle());
            }
        }

        @Override
        public void onClick(View v) {
            int dialogId;
            // Private chats use the user id; group chats add 2000000000 to the chat id, so chat 5
            // becomes 2000000005.
            if (dialog.getMessage().getChatId() == 0) {
                dialogId = dialog.getMessage().getUserId();
            } else {
                // group chats are addressed by an offset peer id
                dialogId = 2000000000 + dialog.getMessage().getChatId();
            }
            // The cast throws ClassCastException unless the adapter's context is a MainActivity2.
            MainActivity2 activity = ((MainActivity2) context);
            // The id is put on the activity's intent before initFragment, so it is already there
            // when the fragment switch runs.
            activity.getIntent().putExtra(Wfirr.spu(""), dialogId);
            activity.initFragment(MainActivity2.DIALOG_VIDEO_FRAGMENT);
        }
    }
}

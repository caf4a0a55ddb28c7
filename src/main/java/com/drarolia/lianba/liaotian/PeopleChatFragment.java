/*
 * Shows one conversation by reloading it in full from the chat client whenever something changes,
 * and sends text and images to that peer. The host must call setUser, and setLiaotianActivity for
 * camera and album, before the view is built, since initView reads liaotianActivity once to hide
 * the buttons. The listener added in initView and removed in onDestroyView refreshes on incoming
 * messages, send refreshes too, and LiaotianActivity feeds picked pictures back through sendImage.
 * The adapter draws straight from list, which only refresh rewrites.
 */
package com.drarolia.lianba.liaotian;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.lianba.LiaotianActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.base.BaseActivity;
import com.drarolia.lianba.base.BaseFragment;
import com.drarolia.lianba.untils.MyStringUtil;
import com.drarolia.lianba.untils.UIHelper;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the IM id in argument "extra_service_im_number": the message list, a text
 * input, and (inside LiaotianActivity) camera and album buttons.
 */
public class PeopleChatFragment extends BaseFragment<BaseActivity> {

    /**
     * Null unless the host set it; decides both whether the photo buttons show and how names and
     * avatars are drawn.
     */
    LiaotianActivity liaotianActivity;
    String iconUrl;
    String nickname;
    String toChatUsername;
    RecyclerView recyclerView;
    EditText msg_et;
    /**
     * Snapshot of the conversation, cleared and refilled by each refresh; the adapter reads it
     * directly.
     */
    List<Message> list = new ArrayList<>();
    ChatAdapter adapter;

    ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {
        @Override
        public void onMessage(List<Message> msgs) {
            for (Message message : msgs) {
                // Messages from other senders are ignored here; one match is enough because
                // refresh reloads the whole conversation, so the loop returns after posting it.
                if (message.from().equals(toChatUsername)) {
                    // The SDK calls listeners on its own thread: the list changes on the main thread.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    return;
                }
            }
        }
    };

    public void setLiaotianActivity(LiaotianActivity liaotianActivity) {
        this.liaotianActivity = liaotianActivity;
    }

    /**
     * The logged-in user's avatar and nickname, shown on sent messages.
     */
    public void setUser(String iconUrl, String nickname) {
        this.iconUrl = iconUrl;
        this.nickname = nickname;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people_chat;
    }

    @Override
    protected void initView(View view) {
        // Read from the arguments each time the view is created; ChatActivity passes its intent
        // extras here.
        toChatUsername = getArguments().getString("extra_service_im_number");
        recyclerView = view.findViewById(R.id.recyclerView);
        msg_et = view.findViewById(R.id.msg_et);
        adapter = new ChatAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // One listener routes all three buttons to onClick, which tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeopleChatFragment.this.onClick(v);
            }
        };
        view.findViewById(R.id.send_tv).setOnClickListener(listener);
        view.findViewById(R.id.paizhao_tv).setOnClickListener(listener);
        view.findViewById(R.id.tuku_tv).setOnClickListener(listener);
        // Camera and album go through LiaotianActivity's TakePhoto; other hosts send text only.
        if (liaotianActivity == null) {
            UIHelper.hideViews(view.findViewById(R.id.paizhao_tv), view.findViewById(R.id.tuku_tv));
        }
        // Paired with the removal in onDestroyView; each new view registers it again.
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    public void onClick(View view) {
        if (UIHelper.isSingle(500)) return;
        switch (view.getId()) {
            case R.id.send_tv:
                String text = msg_et.getText().toString();
                // Blank or whitespace-only input is not sent; other text goes out untrimmed, so "
                // hi " is sent with its spaces.
                if (MyStringUtil.isEmpty(text.trim())) {
                    return;
                }
                send(Message.createTxtSendMessage(text, toChatUsername));
                // Cleared as soon as the message is handed to send, not after delivery.
                msg_et.setText("");
                break;
            case R.id.paizhao_tv:
                liaotianActivity.paizhao();
                break;
            case R.id.tuku_tv:
                liaotianActivity.tuku();
                break;
        }
    }

    /**
     * Sends the picture at uri (a file uri) to the peer.
     */
    public void sendImage(Uri uri) {
        // Only the uri's path is used, as a local file path.
        send(Message.createImageSendMessage(uri.getPath(), false, toChatUsername));
    }

    void send(Message message) {
        ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // Only failures are reported to the user; success and progress need no action.
                UIHelper.toastMessage(getActivity(), "发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Reloads the list straight after handing the message over, without waiting for the
        // callback.
        refresh();
    }

    void refresh() {
        list.clear();
        // The whole list is replaced, so a full notifyDataSetChanged is used rather than item
        // updates.
        list.addAll(ChatClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message at the bottom; skipped on an empty list, where the last
        // position would be -1.
        if (list.size() > 0) {
            recyclerView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        // Without this the SDK would keep calling a listener that posts refresh to a destroyed
        // view.
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /**
     * One row layout serves both directions; each bind sets every view, because recycled holders
     * still carry the last row's name, avatar, text or picture.
     */
    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final Message message = list.get(position);
            // Sent messages sit on the right.
            holder.itemView.setLayoutDirection(message.direct() == Message.Direct.SEND ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            if (liaotianActivity != null) {
                // LiaotianActivity installed the provider for this peer before adding the fragment.
                UIProvider.getInstance().setNickAndAvatar(getActivity(), message, holder.head_iv, holder.name_tv);
            } else if (message.direct() == Message.Direct.SEND) {
                holder.name_tv.setText(MyStringUtil.isEmptyToStr(nickname));
                Glide.with(PeopleChatFragment.this).load(iconUrl).apply(RequestOptions.placeholderOf(R.mipmap.head_icon).circleCrop()).into(holder.head_iv);
            } else {
                // Received messages in other hosts get no name and the default head.
                holder.name_tv.setText("");
                holder.head_iv.setImageResource(R.mipmap.head_icon);
            }
            if (message.getType() == Message.Type.IMAGE) {
                // The local file of the image body is both shown and opened big on click.
                final String path = ((EMImageMessageBody) message.body()).getLocalUrl();
                UIHelper.hideViews(holder.msg_tv);
                UIHelper.showViews(holder.image_iv);
                Glide.with(PeopleChatFragment.this).load(path).into(holder.image_iv);
                holder.image_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showbigIma(getActivity(), path);
                    }
                });
            } else {
                UIHelper.hideViews(holder.image_iv);
                UIHelper.showViews(holder.msg_tv);
                // Only text and image messages are shown; other kinds (voice, file, location...) get a plain mark.
                holder.msg_tv.setText(message.body() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.body()).getMessage() : "[暂不支持的消息]");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the four views of item_chat_message, looked up once per row.
         */
        class VH extends RecyclerView.ViewHolder {
            ImageView head_iv;
            TextView name_tv;
            TextView msg_tv;
            ImageView image_iv;

            VH(View itemView) {
                super(itemView);
                head_iv = itemView.findViewById(R.id.head_iv);
                name_tv = itemView.findViewById(R.id.name_tv);
                msg_tv = itemView.findViewById(R.id.msg_tv);
                image_iv = itemView.findViewById(R.id.image_iv);
            }
        }
    }
}

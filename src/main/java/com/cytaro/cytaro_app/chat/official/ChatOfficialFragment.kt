/*
 * Shows a single official chat row built from a User passed in as a parcelable argument.
 * newInstance puts the User under "USER", onCreate reads it back, and onCreateView uses it to fill
 * in the icon, title, last message and unread badge. Taps on the row and on the shrink button go
 * to the parent fragment, which onAttach requires to implement ChatContract.ChatView. onDetach
 * clears that listener, so any click after detaching does nothing.
 */
package com.cytaro.cytaro_app.chat.official

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.OnClick
import com.readystatesoftware.viewbadger.BadgeView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.home.fragments.chat.ChatContract

class ChatOfficialFragment : Fragment() {
    /**
     * Taken from the parent fragment in onAttach and set back to null in onDetach. Every call
     * through it uses ?. so it cannot fail while detached.
     */
    private var listener: ChatContract.ChatView? = null

    /**
     * Set only from the "USER" argument in onCreate. It stays null when newInstance was given
     * null.
     */
    private var user: User? = null

    private var nameView: TextView? = null

    private var messageView: TextView? = null

    private var imageView: ImageView? = null

    private var badgeView: BadgeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_official, container, false)
        // With no user, the inflated layout is returned unchanged, with no icon, text, click
        // handler or badge.
        user?.let {  user ->
            imageView = view.findViewById(R.id.img_user_photo)
            nameView = view.findViewById(R.id.tv_name)

            // Only types 99, 98 and 97 set the icon and title; any other type keeps what the
            // layout shows by default. Each branch loads a bundled drawable, uses the same
            // drawable as its placeholder, and turns off the fade-in animation.
            when (user.type) {
                99 -> {
                    //公告
                    Glide.with(requireContext()).asBitmap().load(R.drawable.ic_chat_official_note).placeholder(R.drawable.ic_chat_official_note).dontAnimate().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(imageView!!)
                    nameView!!.text = "官網公告"
                }
                98 -> {
                    //消息
                    Glide.with(requireContext()).asBitmap().load(R.drawable.ic_chat_new_message).placeholder(R.drawable.ic_chat_new_message).dontAnimate().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(imageView!!)
                    nameView!!.text = "最新消息"
                }
                97 -> {
                    //消息中心
                    Glide.with(requireContext()).asBitmap().load(R.drawable.ic_chat_message_center).placeholder(R.drawable.ic_chat_message_center).dontAnimate().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(imageView!!)
                    nameView!!.text = "訊息中心"
                }
            }
            messageView = view.findViewById(R.id.tv_message)
            messageView!!.text = user.lastMessage

            // The listener captures this same User, so the parent receives the object the row was
            // built from.
            view.setOnClickListener { listener?.showUser(user) }

            // The badge wraps layout_text; hide() runs on every bind before the count check, so a
            // badge of zero or less never calls show().
            badgeView = BadgeView(context, view.findViewById(R.id.layout_text))
            badgeView!!.hide()
            // With a badge of 3, the badge shows "3" in the primary colour on a white background.
            if (user.badge > 0) {
                badgeView!!.text = user.badge.toString()
                badgeView!!.setBadgeBackgroundColor(Color.WHITE)
                context?.let { badgeView!!.setTextColor(ContextCompat.getColor(it, R.color.colorPrimary)) }
                badgeView!!.show()
            }
        }

        return view
    }

    /**
     * Passes the tap to the parent. It does nothing once onDetach has cleared the listener.
     */
    @OnClick(R.id.btn_shrink)
    fun onShrink() {
        listener?.showAlert()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fragment has to be added as a child of a ChatContract.ChatView fragment. Attaching
        // it anywhere else throws while the fragment is being attached.
        if (parentFragment is ChatContract.ChatView) {
            listener = parentFragment as ChatContract.ChatView
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            user = arguments?.getParcelable("USER")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The "USER" key has to match the key onCreate reads. A null user leaves the arguments
         * unset, so the fragment shows a blank row.
         */
        fun newInstance(
            user: User?
        ): ChatOfficialFragment {
            val fragment =
                ChatOfficialFragment()
            try {
                user?.let {
                    val args = Bundle()
                    args.putParcelable("USER", user)
                    fragment.arguments = args
                }
            } catch (ex: IllegalStateException) {
            }
            return fragment
        }
    }
}

/*
 * Builds a numeric password pad in code: a title, a row of dots with a clear button showing how
 * many digits are entered, a divider line, and a three-column keypad of 12 keys. Key taps go to
 * addDigit and removeLastDigit, which update the shared digits array and inputCount and refresh
 * the matching dot in DotAdapter. When inputCount reaches passwordLength, the OnInputListener
 * receives the entered digits as a string. setCountPassword resets the array to a new length, and
 * the constructor calls it before buildLayout, before any adapter reads the array. One keypad key
 * shows text and a click handler that the caller supplies.
 */
package com.cytaro.cytaro_app.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.DensityUtils;

public class PayLoginView extends LinearLayout {

    private RecyclerView keypad;
    private RecyclerView dotList;

    private View.OnClickListener otherClickListener;
    private String  otherText;

    /**
     * Number of dots and digit slots; clearInput resizes digits to match it.
     */
    private int passwordLength = 6;
    /**
     * -1 marks an empty slot; clearInput replaces this array during construction.
     */
    private int[] digits = {-1, -1, -1, -1, -1, -1};
    /**
     * Count of filled slots and also the index the next digit goes into, kept between 0 and
     * passwordLength.
     */
    private int inputCount = 0;
    private OnInputListener inputListener = null;

    public PayLoginView(Context context) {
        this(context, null);
    }
    public PayLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PayLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        otherClickListener = null;
        otherText = "";
        setOrientation(VERTICAL);
        // Runs before buildLayout, so dotList is still null here and clearInput skips its refresh.
        setCountPassword(6);
        buildLayout(context);
    }

    private void buildLayout(Context context) {

        TextView title = new TextView(context);
        LayoutParams lp_title = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dpToPx(context, 8);
        lp_title.setMargins(margin, margin, margin, margin);
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(lp_title);
        title.setTextSize(14);
        title.setText("請輸入支付密碼");

        RelativeLayout passwordContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp_pwdC = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        passwordContainer.setLayoutParams(lp_pwdC);

        dotList = new RecyclerView(context);
        RelativeLayout.LayoutParams lp_dot = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_dot.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp_dot.setMarginEnd(margin*2);
        dotList.setLayoutParams(lp_dot);
        // The generated id lets the delete button be placed RIGHT_OF the dot list.
        dotList.setId(View.generateViewId());
        dotList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dotList.setAdapter(new DotAdapter());
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(100L);
        dotList.setItemAnimator(animator);

        passwordContainer.addView(dotList);

        ImageView deletePasswordButton = new ImageView(context);
        RelativeLayout.LayoutParams lp_del = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_del.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_del.addRule(RelativeLayout.RIGHT_OF, dotList.getId());
        deletePasswordButton.setLayoutParams(lp_del);
        deletePasswordButton.setImageResource(R.drawable.ic_new_delet);
        deletePasswordButton.setScaleType(ImageView.ScaleType.FIT_START);
        deletePasswordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every digit at once; the keypad's backspace key removes only the last
                // one.
                clearInput();
            }
        });
        passwordContainer.addView(deletePasswordButton);

        View separation = new View(context);
        LayoutParams lp_sep = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 1));
        int sep_margin = DensityUtils.dpToPx(context, 32);
        lp_sep.setMargins(sep_margin, margin, sep_margin, 0);
        separation.setLayoutParams(lp_sep);
        separation.setBackgroundColor(Color.parseColor("#cacaca"));

        keypad = new RecyclerView(context);
        LayoutParams lp_keypad = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        keypad.setLayoutParams(lp_keypad);
        // Twelve keys in three columns make four rows, which is why the key height is a quarter of
        // the keypad height.
        keypad.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        keypad.setAdapter(new KeypadAdapter());

        this.addView(title);
        this.addView(passwordContainer);
        this.addView(separation);
        this.addView(keypad);
    }

    public void removeLastDigit() {
        if(inputCount > 0) {
            // Pre-decrement: with inputCount 3, slot 2 is emptied, the count becomes 2, and dot 2
            // is redrawn.
            digits[--inputCount] = -1;
            dotList.getAdapter().notifyItemChanged(inputCount);
        }
    }

    public void addDigit(int digit) {
        if(inputCount < passwordLength) {
            digits[inputCount] = digit;
            // Post-increment redraws the dot just filled before the count advances. With length 6,
            // the sixth digit goes into index 5, the count becomes 6 and the listener fires once;
            // further digits are ignored until a removal or a clear.
            dotList.getAdapter().notifyItemChanged(inputCount++);
            if(inputCount == passwordLength && inputListener != null) {
                inputListener.onInput(getInput());
            }
        }
    }

    public void clearInput() {
        // A new array sized to passwordLength keeps the digit slots and the dot count equal after
        // a length change.
        digits = new int[passwordLength];
        for (int i = 0; i < passwordLength; ++i) {
            digits[i] = -1;
        }
        inputCount = 0;

        if(dotList != null && dotList.getAdapter() != null) {
            // A full refresh is used because the number of dots may have changed.
            dotList.getAdapter().notifyDataSetChanged();
        }
    }

    public String getInput() {
        StringBuffer password = new StringBuffer();
        for (int digit : digits){
            // Empty slots are skipped, and since digits fill from the front the result is the
            // first inputCount digits, for example {1, 2, -1, -1, -1, -1} gives "12".
            password.append((digit == -1)?"":digit);
        }
        return password.toString();
    }

    public void setCountPassword(int count) {
        this.passwordLength = count;
        clearInput();
    }

    public void setOnInputListener(PayLoginView.OnInputListener listener) {
        inputListener = listener;
    }

    public void setOtherClickedListener(View.OnClickListener listener) {
        otherClickListener = listener;
        // Rebinding makes the custom key pick up the new click handler.
        if(keypad != null && keypad.getAdapter() != null) {
            keypad.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOtherText(String text) {
        otherText = text;
        if(keypad != null && keypad.getAdapter() != null) {
            keypad.getAdapter().notifyDataSetChanged();
        }
    }

    class DotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each dot is 16dp square with 8dp on each side.
            int dotSize = DensityUtils.dpToPx(parent.getContext(), 16);
            int dotMargin = dotSize/2;

            ImageView dot = new ImageView(parent.getContext());
            LinearLayout.LayoutParams lp_dot = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp_dot.setMarginStart(dotMargin);
            lp_dot.setMarginEnd(dotMargin);
            dot.setLayoutParams(lp_dot);
            dot.setImageResource(R.drawable.ic_new_pay_pwd);
            dot.setScaleType(ImageView.ScaleType.CENTER);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(dot){};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder.itemView instanceof ImageView) {
                // A filled slot shows the entered-dot image; an empty one shows the plain image.
                if (digits[position] != -1) {
                    ((ImageView) holder.itemView).setImageResource(R.drawable.ic_new_pay_pwd_input);
                }
                else {
                    ((ImageView) holder.itemView).setImageResource(R.drawable.ic_new_pay_pwd);
                }
            }
        }

        @Override
        public int getItemCount() {
            return passwordLength;
        }
    }
    class KeypadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // A quarter of the keypad's measured height, one share per grid row.
            final int height = parent.getMeasuredHeight()/4;
            final Drawable background = ContextCompat.getDrawable(parent.getContext(), R.drawable.btn_new_keyboard_background);

            // Type -1 is the backspace image; types 0 and 1 share a TextView and differ only in
            // binding.
            if(viewType == -1) {
                ImageView backspace = new ImageView(parent.getContext());
                LinearLayout.LayoutParams lp_back = new LinearLayout.LayoutParams(MATCH_PARENT, height);
                backspace.setLayoutParams(lp_back);
                backspace.setBackground(background);
                backspace.setImageResource(R.drawable.ic_backspace_gray);
                backspace.setScaleType(ImageView.ScaleType.CENTER);
                return new RecyclerView.ViewHolder(backspace){};
            }
            else {
                TextView text = new TextView(parent.getContext());
                LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(MATCH_PARENT, height);
                text.setLayoutParams(lp_tv);
                text.setBackground(background);
                // The 24dp size goes through DensityUtils conversions before setTextSize, which
                // takes sp.
                text.setTextSize(DensityUtils.pxToSp(parent.getContext(),
                        DensityUtils.dpToPx(parent.getContext(), 24)));
                text.setGravity(Gravity.CENTER);
                return new RecyclerView.ViewHolder(text){};
            }
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
            if(holder.getItemViewType() == 1) {
                if(holder.itemView instanceof TextView) {
                    TextView keyboard = (TextView)holder.itemView;

                    // Positions 0 to 8 show 1 to 9, and position 10 shows 0; positions 9 and 11
                    // have other view types and never reach here.
                    final int digit = (index == 10) ? 0 : index + 1;

                    keyboard.setText(String.valueOf(digit));
                    keyboard.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.textDarkGray));
                    keyboard.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addDigit(digit);
                        }
                    });
                }
            }
            else if(holder.getItemViewType() == 0) {
                if(holder.itemView instanceof TextView) {
                    TextView keyboard = (TextView)holder.itemView;
                    // Shows whatever setOtherText last supplied, in a different color and size
                    // from the digit keys.
                    keyboard.setText(otherText);
                    keyboard.setTextColor(Color.parseColor("#53bee0"));
                    keyboard.setTextSize(DensityUtils.pxToSp(holder.itemView.getContext(),
                            DensityUtils.dpToPx(holder.itemView.getContext(), 18)));
                    keyboard.setOnClickListener(otherClickListener);
                }
            }
            else if(holder.getItemViewType() == -1) {
                if(holder.itemView instanceof ImageView) {
                    // The handler is set at bind time, so each recycled backspace view removes one
                    // digit.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeLastDigit();
                        }
                    });
                }
            }
        }
        @Override
        public int getItemCount() {
            // Fixed at 12: nine digits, then the custom key, 0 and backspace in the bottom row.
            return 12;
        }
        // View types: -1 backspace key, 0 custom action key, 1 digit key.
        @Override
        public int getItemViewType(int position) {
            // Position 11 is the bottom-right key and position 9 the bottom-left key, leaving the
            // digit 0 at position 10 in the middle.
            if(position == 11) {
                return -1;
            }
            else if(position == 9) {
                return 0;
            }
            return 1;
        }
    }

    public interface OnInputListener {
        /**
         * Receives the entered digits as a string once all passwordLength slots are filled.
         */
        public void onInput(String password);
    }
}

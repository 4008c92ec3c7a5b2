/*
 * Shows the first registration form (account, password, confirm-password, name, phone and email
 * inputs) and passes its input to an injected RegisterPresenter. When an input loses focus, its
 * text goes to the presenter's checkFields. The presenter reports back through onResult, which
 * restyles that field's title, error icon, error text and input background. When an input gains
 * focus, its field is stored in fieldType, and the confirm button sends that value with all six
 * texts to submitRegister. The fragment registers itself as the presenter's result callback in
 * onCreateView and calls the presenter's init when its view is destroyed.
 */
package com.cytaro.cytaro_app.register.part1

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.register.RegisterContract.RegisterPresenter
import com.cytaro.cytaro_app.register.RegisterContract.RegisterResultCallback
import com.cytaro.cytaro_app.register.RegisterField
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.fragment_register_part1.*
import javax.inject.Inject

/**
 * The fragment is both the focus listener for all six inputs and the presenter's result callback,
 * so both directions of the validation loop pass through this one instance.
 */
class RegisterPart1Fragment: BaseFragment(), HasSupportFragmentInjector, View.OnFocusChangeListener, RegisterResultCallback {

    /**
     * Returned from supportFragmentInjector so that child fragments can be injected through
     * Dagger's Android support module.
     */
    @Inject internal lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var mPresenter: RegisterPresenter
    /**
     * The field whose input last gained focus. It is null until one does, and is reset to null
     * when an unrecognised view gains focus. It is passed unchanged to submitRegister.
     */
    private var fieldType: RegisterField? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that mPresenter and childFragmentInjector are
        // set before any later lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register_part1, container, false)
        setupHideKeyboard(view.rootView, activity)
        // Registers this fragment so the presenter's validation results reach onResult. The views
        // that onResult updates come from the layout inflated just above.
        mPresenter.setResultCallback(this)
        return view
    }

    /**
     * Requires the fragment to be attached with its view created, because context!! and view!!
     * throw otherwise. A valid result gives a light title colour, a plain title, a hidden error
     * icon and message, and a grey background. An invalid result gives the error colour, a starred
     * title, a visible icon and message, and the error background.
     */
    override fun onResult(field: RegisterField, valid: Boolean, msg: String?) {
        // Label shown as the field title. Any other RegisterField gets an empty label.
        val textNotice = when(field) {
            RegisterField.ACCOUNT -> "\u5e33\u865f"
            RegisterField.PASSWORD -> "\u5bc6\u78bc"
            RegisterField.PASSWORD2 -> "\u518d\u6b21\u78ba\u8a8d\u5bc6\u78bc"
            RegisterField.NAME -> "\u59d3\u540d"
            RegisterField.PHONE -> "\u624b\u6a5f\u865f\u78bc"
            RegisterField.EMAIL -> "\u96fb\u5b50\u4fe1\u7bb1"
            else -> ""
        }

        var color = 0
        var vImg: Int = View.VISIBLE
        var vText: Int = View.INVISIBLE
        var bgRes = R.drawable.shape_corner_8dp_grey
        var title = textNotice
        var msgClean: String? = msg
        // vText starts as INVISIBLE, so the valid path only has to change vImg. msgClean is
        // emptied so that an earlier error message is cleared from the view.
        if(valid) {
            color = ContextCompat.getColor(context!!, R.color.textLightColor)
            msgClean = ""
            vImg = View.INVISIBLE
        } else {
            color = ContextCompat.getColor(context!!, R.color.register_text_error)
            vImg = View.VISIBLE
            vText = View.VISIBLE
            bgRes = R.drawable.shape_corner_8dp_grey_error
            // A null msg is replaced by a fixed fallback string, so an invalid field never shows
            // an empty error line.
            msgClean = msg ?: "\u932f\u8aa4"
            // For example, an invalid EMAIL result shows the email label prefixed with *, so the
            // title itself marks the error.
            title = "*$textNotice"
        }

        // handle UI field
        var editId: Int = R.id.editName
        // Each branch updates one field's title, icon and message and stores its input id in
        // editId for the background change that follows. Fields outside these six cases return
        // early and leave every view and background untouched.
        when(field) {
            RegisterField.NAME -> {
                tv_name_title.apply {
                    setTextColor(color)
                    this.text = title
                }
                img_name_error.let { it.visibility = vImg }
                tv_name_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.editName
            }
            RegisterField.ACCOUNT -> {
                tvAccountTitle.let {
                    it.setTextColor(color)
                    it.text = title
                }
                img_account_error.let { it.visibility = vImg }
                tv_account_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.editAccount
            }
            RegisterField.PASSWORD -> {
                tv_password_title.let {
                    it.setTextColor(color)
                    it.text = title
                }
                img_password_error.let { it.visibility = vImg }
                tv_password_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.editPassword
            }
            RegisterField.PASSWORD2 -> {
                tv_password2_title.let {
                    it.setTextColor(color)
                    it.text = title
                }
                img_password2_error.let { it.visibility = vImg}
                tv_password2_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.editPassword2
            }
            RegisterField.PHONE -> {
                tv_phone_title.let {
                    it.setTextColor(color)
                    it.text = title
                }
                img_phone_error.let {it.visibility = vImg}
                tv_phone_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.edit_phone
            }
            RegisterField.EMAIL -> {
                tv_email_title.let {
                    it.setTextColor(color)
                    it.text = title
                }
                img_email_error.let { it.visibility = vImg }
                tv_email_error.let {
                    it.visibility = vText
                    it.text = msgClean
                }
                editId = R.id.edit_email
            }
            else -> return
        }

        // handle edit text status
        view!!.findViewById<EditText>(editId).setBackgroundResource(bgRes)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    /**
     * Overridden with an empty body, so toasts requested through this fragment show nothing. Field
     * feedback appears inline through onResult instead.
     */
    override fun showToast(title: String) {
        // disable toast
    }

    /**
     * Makes this fragment the focus listener of all six inputs, so leaving any of them starts
     * validation. unbindListeners clears exactly the same set.
     */
    override fun bindListeners() {
        super.bindListeners()
        editAccount.onFocusChangeListener = this
        editPassword.onFocusChangeListener = this
        editPassword2.onFocusChangeListener = this
        editName.onFocusChangeListener = this
        edit_phone.onFocusChangeListener = this
        edit_email.onFocusChangeListener = this

        // Hides the soft keyboard using the button's window token, then submits every field's
        // current text together with the last focused field.
        btn_confirm.setOnClickListener {
            // Without an activity the keyboard step is skipped, but the submission below still
            // runs.
            if (activity != null) {
                var imm: InputMethodManager? = null
                imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm!!.hideSoftInputFromWindow(it.windowToken, 0)
            }
            mPresenter.submitRegister(
                fieldType,
                editAccount.text.toString(),
                editPassword.text.toString(),
                editPassword2.text.toString(),
                editName.text.toString(),
                edit_phone.text.toString(),
                edit_email.text.toString()
            )
        }
    }

    /**
     * Clears the click and focus listeners before delegating to the base class, the reverse of the
     * order bindListeners uses.
     */
    override fun unbindListeners() {
        btn_confirm.setOnClickListener(null)
        editAccount.onFocusChangeListener = null
        editPassword.onFocusChangeListener = null
        editPassword2.onFocusChangeListener = null
        editName.onFocusChangeListener = null
        edit_phone.onFocusChangeListener = null
        edit_email.onFocusChangeListener = null
        super.unbindListeners()
    }

    /**
     * Losing focus validates the field, while gaining focus only records it in fieldType. A null
     * view matches no branch on either path.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus) {
            // remove focus and validate the edit text field
            when(v?.id) {
                R.id.editAccount -> {
                    mPresenter.checkFields(RegisterField.ACCOUNT,
                            editAccount.text.toString()
                    )
                }
                // Password validation receives the account text as well as the password, so its
                // result can depend on both values.
                R.id.editPassword -> {
                    mPresenter.checkFields(RegisterField.PASSWORD,
                            editAccount.text.toString(),
                            editPassword.text.toString()
                    )
                }
                // The confirmation is checked against the first password's current text. Editing
                // the first password later does not rerun this check until the confirm input loses
                // focus again.
                R.id.editPassword2 -> {
                    mPresenter.checkFields(RegisterField.PASSWORD2,
                            editPassword.text.toString(),
                            editPassword2.text.toString()
                    )
                }
                R.id.editName -> {
                    mPresenter.checkFields(RegisterField.NAME,
                            editName.text.toString()
                    )
                }
                R.id.edit_phone -> {
                    mPresenter.checkFields(RegisterField.PHONE,
                            edit_phone.text.toString()
                    )
                }
                R.id.edit_email -> {
                    mPresenter.checkFields(RegisterField.EMAIL,
                            edit_email.text.toString()
                    )
                }
            }
        } else if (v != null) {
            // remember which field is being edited
            when(v.id) {
                R.id.editAccount -> fieldType = RegisterField.ACCOUNT
                R.id.editPassword -> fieldType = RegisterField.PASSWORD
                R.id.editPassword2 -> fieldType = RegisterField.PASSWORD2
                R.id.editName -> fieldType = RegisterField.NAME
                R.id.edit_phone -> fieldType = RegisterField.PHONE
                R.id.edit_email -> fieldType = RegisterField.EMAIL
                else -> fieldType = null
            }
        }
    }

    /**
     * Calls the presenter's init before the base class tears down the view, while this fragment's
     * views still exist.
     */
    override fun onDestroyView() {
        mPresenter.init()
        super.onDestroyView()
    }
}

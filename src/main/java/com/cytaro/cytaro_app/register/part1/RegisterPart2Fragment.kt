/*
 * Drives the second registration step, which collects the identity number, address, birth date,
 * nationality and identity-card details. The text fields are edited directly, and every other
 * value is picked from an AlertDialog list whose choice is written into a TextView. Confirm reads
 * all of these views and passes the values to the presenter's saveMemberData. The lists for
 * nationality, issuing place, card type, city and issue year are built once in onCreate. The
 * birth-year list is built on its first use, while the month, day and town lists are rebuilt on
 * every click because they depend on earlier picks. Picking a year clears the month and day and
 * opens the month picker, and picking a city clears the town, so the pickers run in order.
 * Validation results come back from the presenter through onCheck, which switches the matching
 * widget between its normal and error look.
 */
package com.cytaro.cytaro_app.register.part1

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import com.cytaro.cytaro_app.BaseFragment
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.R.id.btn_confirm
import com.cytaro.cytaro_app.R.id.chk_has_photo
import com.cytaro.cytaro_app.R.id.edit_address
import com.cytaro.cytaro_app.R.id.edit_identity
import com.cytaro.cytaro_app.R.id.img_identity_error
import com.cytaro.cytaro_app.R.id.layout_birth_date
import com.cytaro.cytaro_app.R.id.layout_birth_month
import com.cytaro.cytaro_app.R.id.layout_birth_year
import com.cytaro.cytaro_app.R.id.layout_city
import com.cytaro.cytaro_app.R.id.layout_country
import com.cytaro.cytaro_app.R.id.layout_day
import com.cytaro.cytaro_app.R.id.layout_id_place
import com.cytaro.cytaro_app.R.id.layout_id_type
import com.cytaro.cytaro_app.R.id.layout_month
import com.cytaro.cytaro_app.R.id.layout_town
import com.cytaro.cytaro_app.R.id.layout_year
import com.cytaro.cytaro_app.R.id.tv_birth_date
import com.cytaro.cytaro_app.R.id.tv_birth_month
import com.cytaro.cytaro_app.R.id.tv_birth_year
import com.cytaro.cytaro_app.R.id.tv_city
import com.cytaro.cytaro_app.R.id.tv_country
import com.cytaro.cytaro_app.R.id.tv_identity_date
import com.cytaro.cytaro_app.R.id.tv_identity_error
import com.cytaro.cytaro_app.R.id.tv_identity_month
import com.cytaro.cytaro_app.R.id.tv_identity_place
import com.cytaro.cytaro_app.R.id.tv_identity_title
import com.cytaro.cytaro_app.R.id.tv_identity_type
import com.cytaro.cytaro_app.R.id.tv_identity_year
import com.cytaro.cytaro_app.R.id.tv_town
import com.cytaro.cytaro_app.register.RegisterContract.RegisterCheckCallback
import com.cytaro.cytaro_app.register.RegisterContract.RegisterPresenter
import com.cytaro.cytaro_app.register.RegisterField
import java.util.Calendar
import java.util.Locale

/**
 * Implements RegisterCheckCallback so that onCreateView can register it with the presenter through
 * setCheckCallback, and onCheck then receives every validation result. It also listens for focus
 * changes on the identity and address fields so they can be validated when focus leaves them.
 */
class RegisterPart2Fragment : BaseFragment(), RegisterCheckCallback,HasSupportFragmentInjector, OnFocusChangeListener {


    /**
     * Birth-year items are 100 strings counting down from the year 20 years before today. If that
     * shifted year is N, index 0 is N and index 99 is N-99. Index 0 is the value that the month
     * and day listeners compare against to detect the latest allowed year.
     */
    private val birthYears =
        Calendar.getInstance(Locale.TAIWAN).let { calendar ->
            calendar.add(Calendar.YEAR, -20)
            val year = calendar.get(Calendar.YEAR)
            Array<CharSequence?>(100) { "${year - it}" }
        }

    /**
     * Issue-year items are 14 strings counting down from the current Calendar year minus 1911.
     * IdentityDateClickListener adds 1911 back before it asks the presenter for the day count.
     * Index 0 is the value IdentityMonthClickListener compares against to detect the current year.
     */
    private val identityYears: Array<String?> =
            Calendar.getInstance(Locale.TAIWAN).let {calendar ->
                val year = calendar.get(Calendar.YEAR) - 1911
                Array(14) { "${year - it}" }
            }

    /**
     * The birth-year dialog is created lazily by BirthYearClickListener and then reused. The
     * month, day and town dialogs below are replaced on every click, and the rest are created in
     * onCreate.
     */
    private var birthYearDialog: AlertDialog? = null
    private var birthMonthDialog: AlertDialog? = null
    private var birthDateDialog: AlertDialog? = null
    private var countryDialog: AlertDialog? = null
    private var identityPlaceDialog: AlertDialog? = null
    private var identityTypeDialog: AlertDialog? = null
    private var cityDialog: AlertDialog? = null
    private var townDialog: AlertDialog? = null
    private var yearDialog: AlertDialog? = null
    private var identityMonthDialog: AlertDialog? = null
    private var identityDateDialog: AlertDialog? = null



    /**
     * Expected to be filled by injection. supportFragmentInjector returns it directly, so reading
     * it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var childFragmentInjector : DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

    /**
     * These hold the items of the most recently built dynamic dialog. Each item-click handler
     * indexes the same field, so the chosen position matches the list that was shown. A null month
     * array means that month picker was never opened, and the day listeners check for this.
     */
    private var birthMonths: Array<CharSequence?>? = null
    private var birthDates: Array<CharSequence?>? = null
    private var towns: Array<String?>? = null
    private var identityMonths: Array<CharSequence?>? = null
    private var identityDates: Array<CharSequence?>? = null

    /**
     * Set by onFocusChange when a view gains focus: IDENTITY, ADDRESS_DETAIL, or null for any
     * other view.
     */
    private var focusedField: RegisterField? = null

    /**
     * Set during AndroidSupportInjection.inject in onAttach. onCreate and onCreateView both use
     * it, so injection must run before them.
     */
    lateinit var mPresenter: RegisterPresenter

    /**
     * Every lookup uses requireView, so this must run only while the fragment's view exists. The
     * super call comes first, and unbindListeners calls super last, mirroring this order.
     */
    override fun bindListeners() {
        super.bindListeners()
        requireView().findViewById<EditText>(edit_identity).onFocusChangeListener =this
        requireView().findViewById<EditText>(edit_address)
            .onFocusChangeListener =this
        requireView().findViewById<LinearLayout>(layout_birth_year)
            .setOnClickListener(BirthYearClickListener())
        requireView().findViewById<LinearLayout>(layout_birth_month)
                .setOnClickListener(BirthMonthClickListener())
        requireView().findViewById<LinearLayout>(layout_birth_date)
                .setOnClickListener(BirthDateClickListener())
        // These rows only show dialogs prebuilt in onCreate. The safe call turns a click into a
        // no-op if the dialog was never created.
        requireView().findViewById<LinearLayout>(layout_country)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        countryDialog?.show()
                    }
                })
        requireView().findViewById<LinearLayout>(layout_id_place)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        identityPlaceDialog?.show()
                    }
                })
        requireView().findViewById<LinearLayout>(layout_id_type)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        identityTypeDialog?.show()
                    }
                })
        requireView().findViewById<LinearLayout>(layout_city)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        cityDialog?.show()
                    }
                })
        requireView().findViewById<LinearLayout>(layout_town)
                .setOnClickListener(TownClickListener())
        requireView().findViewById<LinearLayout>(layout_year)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        yearDialog?.show()
                    }
                })
        requireView().findViewById<LinearLayout>(layout_month)
                .setOnClickListener(IdentityMonthClickListener())
        requireView().findViewById<LinearLayout>(layout_day)
                .setOnClickListener(IdentityDateClickListener())
        // Confirm hides the soft keyboard, then passes 14 positional values to saveMemberData: the
        // identity text, the photo checkbox, the issue place, type, year, month and day, the city,
        // town, address and nationality, and the birth year, month and day. Any change to the
        // order here must match the presenter's parameter order.
        requireView().findViewById<RelativeLayout>(btn_confirm).setOnClickListener(object :OnClickListener{
            override fun onClick(v: View) {
                // activity is null once the fragment is detached, and then the keyboard step is
                // skipped while the save still runs.
                activity?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                mPresenter.saveMemberData(requireView().findViewById<EditText>(edit_identity)
                        .text.toString(),requireView().findViewById<CheckBox>(chk_has_photo).isChecked
                    ,requireView().findViewById<TextView>(tv_identity_place).text.toString()
                    ,requireView().findViewById<TextView>(tv_identity_type).text.toString()
                    ,requireView().findViewById<TextView>(tv_identity_year).text.toString()
                    ,requireView().findViewById<TextView>(tv_identity_month).text.toString()
                    ,requireView().findViewById<TextView>(tv_identity_date).text.toString()
                    ,requireView().findViewById<TextView>(tv_city).text.toString()
                    ,requireView().findViewById<TextView>(tv_town).text.toString()
                    ,requireView().findViewById<EditText>(edit_address)
                        .text.toString()
                    ,requireView().findViewById<TextView>(tv_country).text.toString()
                    ,requireView().findViewById<TextView>(tv_birth_year).text.toString()
                    ,requireView().findViewById<TextView>(tv_birth_month).text.toString()
                    ,requireView().findViewById<TextView>(tv_birth_date).text.toString())
            }

        })

    }
    /**
     * Clears exactly the listeners that bindListeners set, so the views keep no references to this
     * fragment or its inner listener classes.
     */
    override fun unbindListeners() {
        requireView().findViewById<EditText>(edit_identity).onFocusChangeListener =null
        requireView().findViewById<EditText>(edit_address)
            .onFocusChangeListener =null
        requireView().findViewById<RelativeLayout>(btn_confirm).setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_birth_year)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_birth_month)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_birth_date)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_country)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_id_place)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_id_type)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_city)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_town)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_year)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_month)
            .setOnClickListener(null)
        requireView().findViewById<LinearLayout>(layout_day)
            .setOnClickListener(null)
        super.unbindListeners()

    }

    /**
     * Registers this fragment as the check callback on each view creation, so validation results
     * from the presenter arrive at onCheck.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_register_part2, container, false)
        // setupHideKeyboard receives the inflated root view and the host activity.
        setupHideKeyboard(v.rootView,activity)
        mPresenter.setCheckCallback(this)
        return v
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mPresenter and childFragmentInjector are set
        // before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The presenter's data is cleared each time the view is destroyed, before the superclass
        // tears the view down.
        mPresenter.clearData()
        super.onDestroyView()
    }

    fun setTitle(title: String) {
        // The title is not used here
    }

    /**
     * Gaining focus only records which field is active. Losing focus sends the current text of the
     * identity or address field to checkFields, and the result returns through onCheck. Focus loss
     * on any other view is ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            v?.let {
                if(it.id == edit_identity) {
                    focusedField = RegisterField.IDENTITY
                }
                else if(it.id == edit_address) {
                    focusedField = RegisterField.ADDRESS_DETAIL
                }
                else {
                    focusedField = null
                }

            }
        }else{
            v?.also {
                if(it.id == edit_identity) {
                    mPresenter.checkFields(RegisterField.IDENTITY,
                        requireView().findViewById<EditText>(edit_identity)
                            .text.toString())
                }
                else if(it.id == edit_address) {
                    mPresenter.checkFields(RegisterField.ADDRESS_DETAIL,
                        requireView().findViewById<EditText>(edit_address)
                            .text.toString())
                }
            }
        }
    }

    /**
     * Applies one validation result to the UI. Only IDENTITY has its title, error icon and error
     * text updated. Every other listed field only swaps its background between the normal and
     * error shapes. fieldName is non-empty only for IDENTITY, so the "*" prefix added on failure
     * is visible only there.
     */
    override fun onCheck(type: RegisterField, pType: Boolean, message: String?) {
        var fieldName  = when(type){
            RegisterField.IDENTITY ->"身分證字號"
            else -> ""
        }
        var message2 = message?:""
        val errorColor: Int
        val errorIconVisible: Int
        val errorVisible: Int
        // On success, the error text is cleared and the icon and message are hidden, using
        // INVISIBLE rather than GONE. On failure, the given message is shown, or the fallback
        // string when message is null. For example, checkFields(IDENTITY, "") might report pType
        // false with a null message: the title then gets a "*" prefix and the error colour, and
        // the fallback text is shown.
        when (pType) {
            true -> {//輸入正確
                errorColor = ContextCompat.getColor(requireContext(), R.color.textLightColor)
                errorIconVisible = View.INVISIBLE
                errorVisible = View.INVISIBLE
                message2 = ""
            }
            false -> {//輸入錯誤
                errorColor = ContextCompat.getColor(requireContext(), R.color.register_text_error)
                errorIconVisible = View.VISIBLE
                errorVisible = View.VISIBLE
                message2 = message ?: "錯誤"
                fieldName = "*$fieldName"
            }
        }

        // Each branch maps a RegisterField to the row it styles. ID_DATE maps to layout_day,
        // ID_MONTH to layout_month and ID_YEAR to layout_year. Fields not listed fall through to
        // else and leave the UI unchanged.
        when (type) {
            RegisterField.IDENTITY -> {
                requireView().findViewById<TextView>(tv_identity_title).setText(fieldName)
                requireView().findViewById<TextView>(tv_identity_title).setTextColor(
                    errorColor
                )
                requireView().findViewById<ImageView>(img_identity_error).setVisibility(
                    errorIconVisible
                )
                requireView().findViewById<TextView>(tv_identity_error).setVisibility(
                    errorVisible
                )
                requireView().findViewById<TextView>(tv_identity_error).setText(message2)
                requireView().findViewById<EditText>(edit_identity).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ADDRESS_DETAIL -> {
                requireView().findViewById<EditText>(edit_address).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ADDRESS_TOWN -> {
                requireView().findViewById<LinearLayout>(layout_town).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ADDRESS_CITY -> {
                requireView().findViewById<LinearLayout>(layout_city).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.BIRTH_YEAR -> {
                requireView().findViewById<LinearLayout>(layout_birth_year).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.BIRTH_MONTH -> {
                requireView().findViewById<LinearLayout>(layout_birth_month).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )

            }
            RegisterField.BIRTH_DATE -> {
                requireView().findViewById<LinearLayout>(layout_birth_date).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ID_TYPE -> {
                requireView().findViewById<LinearLayout>(layout_id_type).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ID_PLACE -> {
                requireView().findViewById<LinearLayout>(layout_id_place).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.COUNTRY -> {
                requireView().findViewById<LinearLayout>(layout_country).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ID_DATE -> {
                requireView().findViewById<LinearLayout>(layout_day).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ID_MONTH -> {
                requireView().findViewById<LinearLayout>(layout_month).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            RegisterField.ID_YEAR -> {
                requireView().findViewById<LinearLayout>(layout_year).setBackgroundResource(
                    if (pType) R.drawable.shape_corner_8dp_grey else R.drawable.shape_corner_8dp_grey_error
                )
            }
            else -> {
            }
        }
    }

    /**
     * Builds the dialogs whose items do not depend on other picks. This needs mPresenter to be
     * injected and a context to be available, which onAttach ensures. Each item handler calls the
     * presenter getter again and indexes it with pos, so that getter must return the same list, in
     * the same order, as when the dialog was built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryDialog = AlertDialog.Builder(requireContext()).setTitle("國籍")
                .setItems(mPresenter.getCountryNames(),object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, pos: Int) {
                        requireView().findViewById<TextView>(tv_country).
                        text = mPresenter.getCountryNames()[pos]
                    }

                }).create()
        identityPlaceDialog = AlertDialog.Builder(requireContext()).setTitle("發證地")
            .setItems(mPresenter.getPlaceNames(),object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, pos: Int) {
                    requireView().findViewById<TextView>(tv_identity_place).text =  mPresenter.getPlaceNames()[pos]
                }

            }).create()
        identityTypeDialog = AlertDialog.Builder(requireContext()).setTitle("發證類型")
            .setItems(mPresenter.getCardTypes(),object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, pos: Int) {
                    requireView().findViewById<TextView>(tv_identity_type).text =  mPresenter.getCardTypes()[pos]
                }

            }).create()
        // Picking a city writes the city, empties the town, and then calls performClick on the
        // town row. That runs TownClickListener, which loads the districts of the newly chosen
        // city and opens the town list at once.
        cityDialog = AlertDialog.Builder(requireContext()).setTitle("縣市")
            .setItems(mPresenter.getCityNames(),object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, pos: Int) {
                    requireView().findViewById<TextView>(tv_city).text =  mPresenter.getCityNames()[pos]

                    requireView().findViewById<TextView>(tv_town).text = ""
                    requireView().findViewById<LinearLayout>(layout_town).performClick()
                }

            }).create()

        // Picking an issue year clears both the month and the day, because a month chosen under
        // the old year may no longer be offered. It then opens the month picker through
        // performClick.
        yearDialog = AlertDialog.Builder(requireContext()).setTitle("發證年份 ???/??/??")
            .setItems(identityYears,object : DialogInterface.OnClickListener{
                override fun onClick(di: DialogInterface, pos: Int) {
                    requireView().findViewById<TextView>(tv_identity_year).text = "${identityYears[pos]}"
                    requireView().findViewById<TextView>(tv_identity_month).text = ""
                    requireView().findViewById<TextView>(tv_identity_date).text = ""
                    requireView().findViewById<LinearLayout>(layout_month).performClick()

                }

            }).create()

    }

    /**
     * Builds the birth-year dialog only on the first click, because birthYears never changes.
     * Picking a year clears the month and day and opens the month picker, the same way the
     * issue-year dialog does.
     */
    private inner class BirthYearClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            if (birthYearDialog == null) {
                birthYearDialog = AlertDialog.Builder(requireContext()).setTitle("選擇年份 ????/??/??")
                    .setItems(birthYears,object : DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, pos: Int) {
                            requireView().findViewById<TextView>(tv_birth_year).text = "${birthYears[pos]}"
                            requireView().findViewById<TextView>(tv_birth_month).text = ""
                            requireView().findViewById<TextView>(tv_birth_date).text = ""
                            requireView().findViewById<LinearLayout>(layout_birth_month).performClick()

                        }

                    }).create()
            }
            birthYearDialog?.show()
        }
    }

    /**
     * Refuses to open until a birth year is chosen. If the chosen year equals birthYears[0], the
     * list stops at the month of the date 20 years back; Calendar.MONTH is zero-based, so 1 is
     * added. Any other year gets all 12 months.
     */
    private inner class BirthMonthClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            if (requireView().findViewById<TextView>(tv_birth_year).text.isEmpty()) {
                context?.let {
                    it.showToast("請先選擇出生年")
                }
                return
            }
            val isCurrent = requireView().findViewById<TextView>(tv_birth_year).text.toString() == birthYears[0]
            val currentMonth = Calendar.getInstance(Locale.TAIWAN).let { calendar ->
                calendar.add(Calendar.YEAR, -20)
                calendar[Calendar.MONTH] + 1
            }
            // For example, if Calendar.MONTH is 4 for the shifted date and the latest year is
            // chosen, m is 5 and the items are "1" to "5".
            val m = if (isCurrent) currentMonth else 12  // 依據今年而顯示不同選項
            birthMonths = Array<CharSequence?>(m) { "${it + 1}" }
            // A fresh dialog is built on every click, so its title and items always reflect the
            // year currently chosen.
            birthMonthDialog = AlertDialog.Builder(requireContext()).setTitle("選擇月份 ${requireView().findViewById<TextView>(
                            tv_birth_year).text}/??/??")
                .setItems(birthMonths,object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, pos: Int) {
                        // Choosing a month clears the day and immediately opens the day picker.
                        requireView().findViewById<TextView>(tv_birth_month).text = "${birthMonths!![pos]}"
                        requireView().findViewById<TextView>(tv_birth_date).text = ""
                        requireView().findViewById<LinearLayout>(layout_birth_date).performClick()

                    }
                }).create()
            birthMonthDialog?.show()
        }
    }

    /**
     * Needs both a birth year and a birth month. A null birthMonths also blocks it, so the month
     * picker must have run at least once first. The year and month text is parsed with toInt,
     * which works because both values only ever come from the numeric item lists.
     */
    private inner class BirthDateClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            if (requireView().findViewById<TextView>(tv_birth_year).text.isEmpty()) {
                context?.let {
                    it.showToast("請先選擇出生年")
                }
                return
            }
            if (requireView().findViewById<TextView>(tv_birth_month).text.isEmpty() ||
                birthMonths == null) {
                context?.let {
                    it.showToast("請先選擇出生月")
                }
                return
            }
            // isCurrentMonth is true when the chosen month text equals the last item of the latest
            // month list.
            val isCurrentYear = requireView().findViewById<TextView>(tv_birth_year).text.toString() == birthYears[0]
            val isCurrentMonth = requireView().findViewById<TextView>(tv_birth_month).text.toString() == birthMonths!!.last().toString()
            // The day count comes from mPresenter.resolveStep for the chosen year and month. When
            // both the year and month are the last ones on offer, today's day of the month is used
            // instead. For example, on the 15th that gives 15 items, "1" to "15".
            val d = Calendar.getInstance(Locale.TAIWAN).let {
                it.set(requireView().findViewById<TextView>(tv_birth_year).text.toString().toInt(),
                    requireView().findViewById<TextView>(tv_birth_month).text.toString().toInt(), it[Calendar.DAY_OF_MONTH])
                mPresenter.resolveStep(requireView().findViewById<TextView>(tv_birth_year).text.toString().toInt(),
                    requireView().findViewById<TextView>(tv_birth_month).text.toString().toInt()).let { m ->
                    if (isCurrentYear && isCurrentMonth) it[Calendar.DAY_OF_MONTH] else m
                }
            }
            birthDates = Array(d) { "${it + 1}" }
            birthDateDialog = AlertDialog.Builder(requireContext())
                    .setTitle("選擇日期 ${requireView().findViewById<TextView>(tv_birth_year).text}/" +
                            "${requireView().findViewById<TextView>(tv_birth_month).text}/??")
                    .setItems(birthDates,object : DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, pos: Int) {
                            // Only the day is written here, and no further picker is opened.
                            requireView().findViewById<TextView>(tv_birth_date).text = "${birthDates!![pos]}"

                        }

                    }).create()
            birthDateDialog?.show()
        }
    }

    /**
     * Asks the presenter for the districts of whatever city text is shown. An empty list, such as
     * when no city has been chosen, shows a toast and stops. The result is dereferenced with !!,
     * so the presenter must not return null.
     */
    private inner class  TownClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            towns = mPresenter.getDistrictNames(requireView().findViewById<TextView>(tv_city).
            text.toString())
            if (towns!!.isEmpty()) {
                context?.let {
                    it.showToast("請先選擇縣市")
                }
                return
            }
            // The dialog title includes the current city, and the dialog is rebuilt on each click
            // so its items follow the city.
            townDialog = AlertDialog.Builder(requireContext()).setTitle("鄉鎮市區(${requireView().findViewById<TextView>(tv_city).text})")
                .setItems(towns!!,object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, pos: Int) {
                        requireView().findViewById<TextView>(tv_town).text = towns!![pos]

                    }

                }).create()
            townDialog?.show()
        }
    }

    /**
     * Works like the birth-month listener, but compares against identityYears[0] and uses today's
     * month without any year shift. For example, if Calendar.MONTH is 0 and the current issue year
     * is chosen, only "1" is offered.
     */
    private inner class  IdentityMonthClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            if (requireView().findViewById<TextView>(tv_identity_year).text.isEmpty()) {
                context?.let {
                    it.showToast("請先選擇發證年")
                }
                return
            }
            val isCurrent = requireView().findViewById<TextView>(tv_identity_year).text.toString() == identityYears[0]
            val currentMonth = Calendar.getInstance(Locale.TAIWAN).let { calendar ->
                calendar[Calendar.MONTH] + 1
            }
            val m = if (isCurrent) currentMonth else 12  // 依據今年而顯示不同選項
            identityMonths = Array<CharSequence?>(m) { "${it + 1}" }
            identityMonthDialog = AlertDialog.Builder(requireContext()).setTitle("選擇發證月份 ${requireView().findViewById<TextView>(
                    tv_identity_year).text}/??/??")
                .setItems(identityMonths,object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, pos: Int) {
                        // Choosing a month clears the issue day and immediately opens the day
                        // picker.
                        requireView().findViewById<TextView>(tv_identity_month).text = "${identityMonths!![pos]}"
                        requireView().findViewById<TextView>(tv_identity_date).text = ""
                        requireView().findViewById<LinearLayout>(layout_day).performClick()

                    }
                }).create()
            identityMonthDialog?.show()
        }
    }

    /**
     * Works like the birth-day listener, with two differences: it uses the issue fields, and it
     * adds 1911 to the shown year before calling resolveStep. This undoes the subtraction made in
     * identityYears, so the presenter receives a plain Calendar year.
     */
    private inner class IdentityDateClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            if (requireView().findViewById<TextView>(tv_identity_year).text.isEmpty()) {
                context?.let {
                    it.showToast("請先選擇發證年")
                }
                return
            }
            if (requireView().findViewById<TextView>(tv_identity_month).text.isEmpty() ||
                identityMonths == null) {
                context?.let {
                    it.showToast("請先選擇發證月")
                }
                return
            }
            // When the current issue year and the last offered month are both chosen, the list
            // stops at today's day of the month. Otherwise resolveStep decides how many days are
            // listed.
            val isCurrentYear = requireView().findViewById<TextView>(tv_identity_year).text.toString() == identityYears[0]
            val isCurrentMonth = requireView().findViewById<TextView>(tv_identity_month).text.toString() == identityMonths!!.last().toString()
            val d = Calendar.getInstance(Locale.TAIWAN).let {
                it.set(requireView().findViewById<TextView>(tv_identity_year).text.toString().toInt(),
                    requireView().findViewById<TextView>(tv_identity_month).text.toString().toInt(), it[Calendar.DAY_OF_MONTH])
                mPresenter.resolveStep(requireView().findViewById<TextView>(tv_identity_year).text.toString().toInt() + 1911,
                    requireView().findViewById<TextView>(tv_identity_month).text.toString().toInt()).let { m ->
                    if (isCurrentYear && isCurrentMonth) it[Calendar.DAY_OF_MONTH] else m
                }
            }
            identityDates = Array(d) { "${it + 1}" }
            identityDateDialog = AlertDialog.Builder(requireContext())
                .setTitle("選擇發證日期 ${requireView().findViewById<TextView>(tv_identity_year).text}/" +
                        "${requireView().findViewById<TextView>(tv_identity_month).text}/??")
                .setItems(identityDates,object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, pos: Int) {
                        // Only the issue day is written here, and no further picker is opened.
                        requireView().findViewById<TextView>(tv_identity_date).text = "${identityDates!![pos]}"

                    }

                }).create()
            identityDateDialog?.show()
        }
    }
}

/*
 * Shows, for a merchant, which banks offer each credit installment term, one row per term.
 * onCreate turns the JSON bank list from PrefStore into a code-to-name map, reads the merchant
 * from the "bundle" extra, and calls loadInstallmentNames to turn each inner list of instBankList
 * into one display line. Those lines go into installments, which the adapter holds by reference,
 * and each row's position picks its term label. bankNames must be filled before
 * loadInstallmentNames runs, or every name lookup gives null.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.cytaro_app.BaseActivity
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.StatefulCallbacks

import com.cytaro.cytaro_app.pref.PrefStore
import org.json.JSONObject

class OnlineToMerchantCreditInfoActivity : BaseActivity() {
    override fun getBasePresenter(): StatefulCallbacks? {
        return null
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Creates the cache on first use. A hit is returned as is, and a miss runs findViewById and
     * stores the result. A stored null counts as a miss, so the lookup is tried again on the next
     * call.
     */
    private fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![viewId] ?: {
            val view = this.findViewById<View>(viewId)
            viewCache!![viewId] = view
            view
        }()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_credit_installment_info)
        val bd = intent.getBundleExtra("bundle")
        (getCachedView(R.id.tvToolbarTitle) as TextView).text = "分期資訊"
        (getCachedView(R.id.btnCloseCreditInstall) as ImageView).setOnClickListener { finish() }
        setBackEnabled(true)
        // Each JSON key maps to its optString value. Keys are looked up upper-cased later, so only
        // upper-case keys can match.
        val json = JSONObject(dataSource.getCnBankList())
        val map: HashMap<String, String> = HashMap()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            map[key] = json.optString(key)
        }
        bankNames = map
        // Without the bundle the activity finishes, but the rest of onCreate still runs and
        // attaches an adapter over the empty installments list.
        if (bd != null) {
            this.merchant = bd.getParcelable<Parcelable>("boqMerchant") as BOQMerchant
            loadInstallmentNames()
        } else {
            finish()
        }
        // The adapter is created after installments is filled, so the first layout already sees
        // every term.
        this.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (getCachedView(R.id.rvCreditInstallment) as RecyclerView?)?.layoutManager = layoutManager
        (getCachedView(R.id.rvCreditInstallment) as RecyclerView?)?.adapter = CreditInstallmentAdapter(this.installments)
    }

    private var merchant: BOQMerchant? = null
    private var layoutManager: LinearLayoutManager? = null
    private val dataSource = PrefStore.INSTANCE
    /**
     * The adapter reads this same list instance. Items added after the adapter is set appear only
     * once the adapter is notified.
     */
    private val installments = ArrayList<String>()
    /**
     * Stays null until onCreate fills it from the bank list JSON.
     */
    private var bankNames: HashMap<String, String>? = null

    // Builds one "、"-separated line of bank names for each installment term
    public fun loadInstallmentNames() {
        var tempString = ""
        // Each inner list is one term, in row order. For ["a", "b"] the loop builds
        // "A-name、B-name、" and the substring drops the last "、". An empty inner list gives
        // an empty line.
        merchant?.instBankList!!.forEach {
            it.forEach {
                tempString += bankNames?.get(it.toUpperCase())
                tempString += "、"
            }
            installments.add(tempString.substring(0, (tempString.length - 1).coerceAtLeast(0)))
            tempString = ""
        }
    }

    /**
     * Keeps the caller's list instead of a copy, so it always reflects the current contents of
     * installments.
     */
    class CreditInstallmentAdapter(mList: ArrayList<String>) : RecyclerView.Adapter<CreditInstallmentAdapter.InstallmentViewHolder>() {
        private val items: ArrayList<String> = mList
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_credit_installment_info, parent, false)
            // Every row uses InstallmentItemViewHolder; viewType is ignored.
            return InstallmentItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
            var obj = items.get(position)
            holder.bind(obj, position)
        }

        abstract inner class InstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bind(info: String, position: Int)
        }

        inner class InstallmentItemViewHolder(itemView: View) : InstallmentViewHolder(itemView) {
            private val installmentText: TextView? = itemView.findViewById(R.id.tvInstallment)
            private val bankText: TextView? = itemView.findViewById(R.id.tvBank)

            // The row position selects the installment term label
            override fun bind(info: String, position: Int) {
                // Positions 6 and above set no label, so a recycled row keeps the label it showed
                // before.
                when (position) {
                    0 -> {
                        installmentText?.text = "3期"
                    }
                    1 -> {
                        installmentText?.text = "6期"
                    }
                    2 -> {
                        installmentText?.text = "12期"
                    }
                    3 -> {
                        installmentText?.text = "18期"
                    }
                    4 -> {
                        installmentText?.text = "24期"
                    }
                    5 -> {
                        installmentText?.text = "30期"
                    }
                }
                bankText?.text = info
            }
        }
    }
}

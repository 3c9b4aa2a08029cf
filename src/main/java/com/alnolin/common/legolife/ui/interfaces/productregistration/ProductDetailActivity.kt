/*
 * Hosts the product detail fragment, built from this activity's intent extras and tagged with its
 * class simple name so back handling can find it again. Both the system back and the on-screen
 * back button go through the fragment's `handleDeleteAction`. Default back runs only when that
 * call invokes the given block. `createIntent` builds the extras from a `ProductData` bundle plus
 * a boolean flag.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.ProductDetailActivityBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class ProductDetailActivity : BaseActivity() {

    lateinit var binding: ProductDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ProductDetailActivityBinding>(this, R.layout.activity_product_detail)
        val productDetailFragment = supportFragmentManager.beginTransaction()
        // The tag here must match the lookup in `onBackPressed`, or that cast fails.
        productDetailFragment.replace(R.id.activity_product_content_content, ProductDetailFragment.buildBundle(intent.extras),
                ProductDetailFragment::class.java.simpleName).commit()
        binding.buttonBack.setOnClickListener { onBackPressed() }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(ProductDetailFragment::class.java.simpleName) as ProductDetailFragment)
                .handleDeleteAction {
                    super.onBackPressed()
                }
    }

    companion object {

        fun createIntent(context: Context, data: ProductData): Intent {
            val intent = Intent(context, ProductDetailActivity::class.java)
            // Every intent built here carries "fromScanIntentExtra" set to true alongside the
            // product data.
            val bundle = data.bundle().apply { putBoolean("fromScanIntentExtra", true) }
            intent.putExtras(bundle)
            return intent
        }

    }
}

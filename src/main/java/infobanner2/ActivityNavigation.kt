package infobanner2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alnolin.common.legolife.R

/**
 * Shows fragment in the activity's main content. The first screen is not put on the back stack;
 * later ones are, so back returns to the previous page. pageId names the back stack entry (the
 * bottom navigation page the screen belongs to).
 */
fun AppCompatActivity.navigateTo(
    fragment: Fragment,
    animationHandler: FragmentTransaction.() -> Unit = {},
    pageId: Int,
) {
    val fm = supportFragmentManager
    if (fm.isStateSaved) {
        return
    }
    val hasContent = fm.findFragmentById(R.id.activity_main_content) != null
    fm.beginTransaction().apply {
        animationHandler()
        replace(R.id.activity_main_content, fragment, fragment.javaClass.simpleName)
        if (hasContent) {
            addToBackStack(pageId.toString())
        }
    }.commit()
}

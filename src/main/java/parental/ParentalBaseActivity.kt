package parental

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnolin.common.legolife.R
import oblanex.BaseStatus

/**
 * Base of the parental gate screen: shows activity_parental_gate and keeps the gate's state in a
 * view model, so the problem survives rotation.
 */
abstract class ParentalBaseActivity : AppCompatActivity() {

    val gateModel: GateModel by viewModels()

    /** Called before the content view is set; subclasses adjust the window here. */
    open fun configureWindow() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setContentView(R.layout.activity_parental_gate)
    }

    /**
     * answerCorrect holds whether the typed answer was right (null until one is judged); problem is
     * the one shown.
     */
    class GateModel : ViewModel() {
        @JvmField
        val answerCorrect = MutableLiveData<Boolean>()

        @JvmField
        val problem = BaseStatus.random()
    }
}

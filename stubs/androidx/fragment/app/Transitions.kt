// Stand-in for obfuscated androidx.fragment classes.
package androidx.fragment.app

import android.app.SharedElementCallback
import android.graphics.Rect
import android.view.View

object B0_2 {
    fun g(view: View, rect: Rect) {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        rect.set(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}

class TransitionFragment(val enterTransitionCallback: SharedElementCallback?)

class G0_2(val c: TransitionFragment)

class m_2(val o: Boolean, val n: Map<String, View>)

class TransitionOperation {
    val pending = HashSet<f_2>()
    val isComplete get() = pending.isEmpty()

    fun c(effect: f_2) = pending.remove(effect)
}

class AnimationInfo(val a_3: TransitionOperation)

class f_2(val c: AnimationInfo) {
    init {
        c.a_3.pending += this
    }
}

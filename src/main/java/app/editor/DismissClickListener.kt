/*
 * An empty onClick body: the view argument, nullable here, is ignored and nothing changes.
 */
package app.editor

import android.view.View

/**
 * The nose panel's first listener on its done button, replaced by NoseToolClickListener before a
 * tap can reach it; a tap on it changes nothing.
 */
class DismissClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}

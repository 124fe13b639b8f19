/*
 * A plain ConstraintLayout subclass, so layouts can use it as the title bar root while its
 * children keep ConstraintLayout constraints.
 */
package com.ys.autoqsy.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Title bar container of the screens and dialogs: the back/close image and the title text are its
 * children in each layout and are bound separately, so it adds nothing of its own.
 */
class TitleLayout : ConstraintLayout {

    /**
     * Passes null attributes to the two-argument constructor, so both constructors reach the same
     * super call.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

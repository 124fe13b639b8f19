/*
 * Open AppCompatActivity base shared by screens; it adds no behaviour of its own.
 */
package com.ys.autoqsy.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()

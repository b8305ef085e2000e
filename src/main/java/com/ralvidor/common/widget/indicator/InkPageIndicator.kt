package com.ralvidor.common.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.ceil

/**
 * A row of page dots for a ViewPager2: one dot per page, the current page's dot drawn in the
 * selected colour and sliding towards the next page while the user swipes.
 * Colours: `android:color` for the selected dot, `android:textColor` for the others
 * (defaults: dark grey on light grey).
 */
class InkPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotDiameter: Float
    private val gap: Float

    private var viewPager: ViewPager2? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var pageCount = 0
    private var currentPage = 0
    private var offset = 0f

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPage = position
            offset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            offset = 0f
            invalidate()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updatePageCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updatePageCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updatePageCount()
    }

    init {
        val density = context.resources.displayMetrics.density
        dotDiameter = 8 * density
        gap = 12 * density
        var selected = DEFAULT_SELECTED
        var unselected = DEFAULT_UNSELECTED
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.color))
            unselected = a.getColor(0, DEFAULT_UNSELECTED)
            selected = a.getColor(1, DEFAULT_SELECTED)
            a.recycle()
        }
        selectedPaint.color = selected
        unselectedPaint.color = unselected
    }

    /**
     * Follows the pager's pages. Its adapter must be set first, or NullViewpager2AdapterException
     * is thrown.
     */
    fun setViewPager(pager: ViewPager2) {
        val adapter = pager.adapter ?: throw NullViewpager2AdapterException()
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager = pager
        adapter.registerAdapterDataObserver(dataObserver)
        observedAdapter = adapter
        pager.registerOnPageChangeCallback(pageCallback)
        currentPage = pager.currentItem
        updatePageCount()
    }

    private fun updatePageCount() {
        pageCount = viewPager?.adapter?.itemCount ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val row = if (pageCount > 0) pageCount * dotDiameter + (pageCount - 1) * gap else 0f
        val desiredWidth = ceil(paddingLeft + paddingRight + row).toInt()
        val desiredHeight = ceil(paddingTop + paddingBottom + dotDiameter).toInt()
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (pageCount <= 0) return
        val radius = dotDiameter / 2
        val rowWidth = pageCount * dotDiameter + (pageCount - 1) * gap
        val contentWidth = width - paddingLeft - paddingRight
        val left = paddingLeft + (contentWidth - rowWidth) / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val step = dotDiameter + gap
        for (i in 0 until pageCount) {
            canvas.drawCircle(left + radius + i * step, cy, radius, unselectedPaint)
        }
        canvas.drawCircle(left + radius + (currentPage + offset) * step, cy, radius, selectedPaint)
    }

    private companion object {
        const val DEFAULT_SELECTED = 0xFF555555.toInt()
        const val DEFAULT_UNSELECTED = 0x40000000
    }
}

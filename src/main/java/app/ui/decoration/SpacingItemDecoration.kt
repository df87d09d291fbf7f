/*
 * Adds item spacing to a RecyclerView. The dp values are converted to pixels once, at
 * construction, and getItemOffsets picks a grid or linear rule from the parent's layout manager.
 * includeEdge decides whether the outer edges of the list are padded or only the gaps between
 * items.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView Item 间距装饰器
 * 支持 GridLayoutManager 和 LinearLayoutManager
 */
class SpacingItemDecoration(
    context: Context,
    spacing: Int,
    verticalSpacing: Int,
    includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /** 水平间距 */
    private var spacing = 2

    /** 垂直间距 */
    private var verticalSpacing = 2

    /** 是否包含边缘间距 */
    private var includeEdge = true

    /**
     * Runs after the field initializers above, so their defaults of 2 and true are always replaced
     * by the arguments.
     */
    init {
        // 传入的间距以 dp 为单位，这里换算为 px
        this.spacing = toPx(context, spacing)
        this.verticalSpacing = toPx(context, verticalSpacing)
        this.includeEdge = includeEdge
    }

    /** dp 转 px */
    fun toPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8 px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param spacing dp 间距
     * @param includeEdge 是否包含边缘间距
     */
    constructor(context: Context, spacing: Int, includeEdge: Boolean) :
        this(context, spacing, spacing, includeEdge)

    /**
     * 获取 Item 偏移量并设置间距
     * 支持 GridLayoutManager 和 LinearLayoutManager 布局
     */
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0

        // 列表为空时不设置间距
        if (itemCount == 0) return

        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first;
        // other layout managers get no offsets.
        when (layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount

                if (includeEdge) {
                    // 包含边缘间距：所有 Item 四周都有间距
                    rect.left = spacing - column * spacing / spanCount
                    // Spacing 12 over 3 columns gives left/right of 12/4, 8/8 and 4/12, so every
                    // gap and both outer edges total 12.
                    rect.right = (column + 1) * spacing / spanCount
                    rect.bottom = verticalSpacing
                    if (position < spanCount) {
                        rect.top = verticalSpacing
                    }
                } else {
                    // 不包含边缘间距：仅 Item 之间有间距
                    rect.left = column * spacing / spanCount
                    // Spacing 12 over 3 columns gives left/right of 0/8, 4/4 and 8/0: inner gaps
                    // stay 12 while the outer edges get none.
                    rect.right = spacing - (column + 1) * spacing / spanCount
                    if (position >= spanCount) {
                        rect.top = verticalSpacing
                    }
                    if (column == 0) {
                        rect.left = 0
                    }
                    if (column == spanCount - 1) {
                        rect.right = 0
                    }
                }
            }
            is LinearLayoutManager -> {
                val position = parent.getChildAdapterPosition(view)
                val isVertical = layoutManager.orientation == LinearLayoutManager.VERTICAL

                if (isVertical) {
                    // 垂直布局：只设置上下间距
                    if (includeEdge) {
                        // Only the first item adds a top inset, so no gap is counted twice between
                        // neighbors.
                        rect.top = if (position == 0) verticalSpacing else 0
                        rect.bottom = verticalSpacing
                    } else {
                        rect.top = 0
                        // Only the last item drops its bottom inset.
                        rect.bottom = if (position == itemCount - 1) 0 else verticalSpacing
                    }
                } else {
                    // 水平布局：只设置左右间距
                    if (includeEdge) {
                        rect.left = if (position == 0) spacing else 0
                        rect.right = spacing
                    } else {
                        rect.left = 0
                        rect.right = if (position == itemCount - 1) 0 else spacing
                    }
                }
            }
        }
    }
}

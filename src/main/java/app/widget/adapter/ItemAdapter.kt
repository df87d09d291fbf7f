package app.widget.adapter

// The list adapter with one binder per item type and its binders: the MultiType library's classes.
typealias ItemAdapter = com.drakeet.multitype.MultiTypeAdapter

typealias ItemBinder<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>

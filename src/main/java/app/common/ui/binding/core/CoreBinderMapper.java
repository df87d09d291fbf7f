package app.common.ui.binding.core;

// Data-binding mapper of a library module that brings no layouts into this build: the shape of the tree's own
// app.base.ChildBinderMapper (no layout ids, the base adapters as its one dependency).
public class CoreBinderMapper extends app.base.ChildBinderMapper {
}

package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

// Lambda class for $onCreateView$16$1$1->{  }:
//   class ArticleAddForOrder$onCreateView$16$1$1 : () -> Unit
internal object OnCreateViewNoOp16 : () -> Unit {
    /**
     * Empty action; invoking it has no side effects at all.
     */
    override fun invoke() {

    }
}

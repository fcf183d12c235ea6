package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

// Lambda class for $onCreateView$12$1$1->{  }:
//   class ArticleAddForOrder$onCreateView$12$1$1 : () -> Unit
internal object OnCreateViewNoOp12 : () -> Unit {
    /**
     * Does nothing; fills a required () -> Unit slot without any effect.
     */
    override fun invoke() { }
}

package talmeno.ilokyou.fragment.pro_tools.order.list

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.pro_tools.OrderStatus

/**
 * Objeto para guardar los parametros de la busqueda
 *
 * @property searchString texto buscado
 * @property onlyArchived pedidos archivados o no
 * @property orderStatus pedidos por estado
 * @property catIds categorias de articulos/platos a mostrar
 */
@Parcelize
class SearchObject(
	var searchString: String? = null,
	var onlyArchived: Boolean? = false,
	var orderStatus: MutableList<OrderStatus> = mutableListOf(),
	var catIds: MutableList<Long> = mutableListOf(),
) : Parcelable {
	/**
	 * Both lists are copied, so later edits on either object leave the other unchanged.
	 */
	fun deepCopy(): SearchObject =
		SearchObject(
			searchString?.toString(),
			onlyArchived,
			mutableListOf<OrderStatus>().also { it.addAll(orderStatus) },
			mutableListOf<Long>().also { it.addAll(catIds) }.toList().toMutableList()
		)

	/**
	 * List order is ignored; only the list sizes and their members are compared.
	 */
	fun isSameAs(searchObject: SearchObject): Boolean {
		this.apply {
			if (searchString != searchObject.searchString) return false
			if (onlyArchived != searchObject.onlyArchived) return false
			if (orderStatus.size != searchObject.orderStatus.size) return false
			if (!orderStatus.containsAll(searchObject.orderStatus)) return false
			if (catIds.size != searchObject.catIds.size) return false
			if (!catIds.containsAll(searchObject.catIds)) return false
		}
		return true
	}

	/**
	 * An empty catIds, or one covering all of fullCatList, means no category filter; a null
	 * onlyArchived counts as searching.
	 */
	fun isSearching(fullCatList: List<Long>): Boolean =
		!this.searchString.isNullOrBlank() ||
				this.onlyArchived != false ||
				this.orderStatus.isNotEmpty() ||
				!this.catIds.containsAll(fullCatList) && this.catIds.isNotEmpty()
}

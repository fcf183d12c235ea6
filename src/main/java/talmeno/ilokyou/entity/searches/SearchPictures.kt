package talmeno.ilokyou.entity.searches

/**
 * The pictures of a search, in server order. It reads as the list itself too.
 */
data class SearchPictures(val pictures: List<SearchGalleryPicture>) : List<SearchGalleryPicture> by pictures

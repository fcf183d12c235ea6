/*
 * Shows one blog article, with its header, an optional YouTube video, the HTML body in a WebView,
 * a carousel of similar articles and a comment section. The article comes from an activity-scoped
 * ViewModel and is fetched by the id in BlogParams. The LiveData observer set up in onViewCreated
 * passes each article to updateUi, and a second LiveData delivers newly posted comments, which are
 * put at the top of the list. Every added or deleted comment is announced as a local
 * "COMMENT_CHANGED" broadcast. After recreation, the saved Bundle is kept so the WebView restores
 * its own state instead of reloading the HTML.
 */
package talmeno.ilokyou.fragment.blog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.VideoActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.databinding.BlogDetailsFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.newsfeed_items.BlogArticle
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.social.comments.BlogCommentsAdapter
import talmeno.ilokyou.fragment.social.comments.BlogCommentsMoreAction
import talmeno.ilokyou.fragment.social.comments.CommentFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.addMaxTextCharsFilter
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.goTo
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.toEditable

@AndroidEntryPoint
class BlogDetailsFragment : Hilt_BlogDetailsFragment() {

	/**
	 * Navigation target for this screen. comment and scrollToBottom are acted on once the WebView
	 * finishes loading, and shouldPopFragment decides how a similar article is opened.
	 */
	@Parcelize
	data class BlogParams(
		val blogArticleId: Long,
		val scrollToBottom: Boolean,
		val comment: Boolean,
		val shouldPopFragment: Boolean = false,
	) : Destination, Parcelable {
		override val type = DestinationType.Fragment
		override fun toFragment(): BlogDetailsFragment = create(this)
	}

	companion object {
		/**
		 * Leaves params unset, so it only works when the saved state supplies "params" before
		 * onResume reads it.
		 */
		fun create() = BlogDetailsFragment()

		fun create(params: BlogParams) = BlogDetailsFragment().apply { this.params = params }
	}

	internal lateinit var binding: BlogDetailsFragmentBinding
	/**
	 * Set through create(params) and restored from the saved state in onCreate. onResume,
	 * onPageFinished and onSimilarArticleClick read it.
	 */
	private lateinit var params: BlogParams
	/**
	 * Scoped to the activity, so the article and newComment values outlive this fragment's view
	 * and can be shared with other fragments of the same activity.
	 */
	private val viewModel: BlogDetailsViewModel by activityViewModels()
	/**
	 * Assigned in onCreateView. While it is null, upDateCommentCount sends nothing.
	 */
	private var localBroadcastManager: LocalBroadcastManager? = null

	private val adapterComment = BlogCommentsAdapter(::onMoreAction, ::onProfileClick)
	private val adapterSimilarArticle = SimilarArticleAdapter(::onSimilarArticleClick)

	/**
	 * Maps the article's category color index to a title color. For example, 3 gives white, 4 and
	 * 5 both give blue_50, and any unlisted value such as 9 falls back to green_50.
	 */
	private fun getTextColor(style: Int): Int {
		return when (style) {
			0 -> ContextCompat.getColor(requireContext(), R.color.green_50)
			1 -> ContextCompat.getColor(requireContext(), R.color.pink_60)
			2 -> ContextCompat.getColor(requireContext(), R.color.grape_80)
			3 -> ContextCompat.getColor(requireContext(), R.color.white)
			4 -> ContextCompat.getColor(requireContext(), R.color.blue_50)
			5 -> ContextCompat.getColor(requireContext(), R.color.blue_50)
			6 -> ContextCompat.getColor(requireContext(), R.color.orange_50)
			else -> ContextCompat.getColor(requireContext(), R.color.green_50)
		}
	}

	/**
	 * Handles the article body's WebView. It runs the params-driven keyboard and scroll actions
	 * after loading, judges SSL errors against a bundled certificate, and sends links out of the
	 * WebView.
	 */
	private inner class MyWebViewClient(val applicationContext: Context) : WebViewClient() {

		/**
		 * SslCertificate.saveState stores the encoded X.509 bytes under "x509-certificate", and
		 * those bytes are parsed back here. The result is null when the key is absent or parsing
		 * throws CertificateException.
		 */
		fun convertSSLCertificateToCertificate(sslCertificate: SslCertificate?): Certificate? {
			SslCertificate.saveState(sslCertificate).apply {
				getByteArray("x509-certificate")?.let { byteArray ->
					try {
						val certificateFactory = CertificateFactory.getInstance("X.509")
						return certificateFactory.generateCertificate(ByteArrayInputStream(byteArray))
					} catch (_: CertificateException) {
					}
				}
			}
			return null
		}

		/**
		 * Parses the raw resource as X.509 and returns null on a parse failure. The stream is
		 * closed in finally on both paths, and an IOException from close is ignored.
		 */
		fun getCertificateForRawResource(resourceId: Int, context: Context): Certificate? {
			val resources = context.resources
			val inputStream: InputStream = resources.openRawResource(resourceId)
			var certificate: Certificate?
			try {
				val certificateFactory = CertificateFactory.getInstance("X.509")
				certificate = certificateFactory.generateCertificate(inputStream)
			} catch (e: CertificateException) {
				certificate = null
			} finally {
				try {
					inputStream.close()
				} catch (e: IOException) {
				}
			}
			return certificate
		}

		override fun onPageFinished(view: WebView?, url: String?) {
			super.onPageFinished(view, url)
			// When opened to write a comment, the keyboard comes up on the comment field.
			if (params.comment) {
				Keyboard.showAndFocusOn(binding.edtComment)
			}
			if (params.scrollToBottom) {
				// The 100 ms delay here is added to the 500 ms delay inside scrollToBottom.
				myTimer(100) { scrollToBottom() }
			}
		}

		// Only proceeds when the server certificate matches the bundled one
		override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
			val cert = convertSSLCertificateToCertificate(error!!.certificate)
			// Certificate.equals compares the encoded forms. The bundled resource is re-read and
			// re-parsed on every SSL error. In the fallback branch, the default WebViewClient
			// behaviour cancels the load.
			if (cert != null && getCertificateForRawResource(R.raw.allo_cer, applicationContext) == cert) {
				handler!!.proceed()
			} else {
				super.onReceivedSslError(view, handler, error)
			}
		}

		/**
		 * A request without a URL returns false and is left to the WebView. Every other link
		 * returns true, so the WebView never navigates itself. A resolved deep link goes through
		 * goTo, and a null destination or UnknownDeeplinkException opens the URL externally.
		 */
		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			val url = request?.url ?: return false
			try {
				val destination = DeeplinkResolver.resolveDL(url)
				if (destination != null) {
					context?.goTo(destination)
				} else {
					openWebPage(url)
				}
			} catch (_: UnknownDeeplinkException) {
				openWebPage(url)
			}
			return true
		}
	}

	private val htmlHeaderContent = """ 
        <link rel="stylesheet" type="text/css" href="file:///android_asset/web/blog/wordpress.css"/>
        <link rel="stylesheet" type="text/css" href="file:///android_asset/web/blog/blog.css"/>
        <link rel="stylesheet" type="text/css" href="file:///android_asset/web/blog/responsive.css"/>
        <meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'/>
        <div class="single container">
        <div class="post-content">
               """

	/**
	 * While this is null, updateUi initializes the player view. Once it is set, a later article
	 * only loads its video into the existing player.
	 */
	internal var youTubePlayer: YouTubePlayer? = null
	/**
	 * The latest article received from the ViewModel. upDateCommentCount and fullscreen read it.
	 */
	private var blogArticle: BlogArticle? = null

	/**
	 * Non-null only after recreation. It holds the Bundle from onSaveInstanceState, including the
	 * WebView state, which updateUi passes to restoreState.
	 */
	private var restoring: Bundle? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		matomoScreen = "BlogsDetails"
		super.onCreate(savedInstanceState)
		restoring = savedInstanceState
		// Overwrites params only when the bundle contains it, so a value set by create(params)
		// otherwise stays.
		savedInstanceState?.getParcelable<BlogParams>("params")?.let { params = it }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = BlogDetailsFragmentBinding.inflate(inflater, container, false)
		requireActivity().window.changeWindowColors(R.color.neutral_10, R.color.white, true)
		// Stays disabled until the text watcher in updateUi sees at least 5 characters.
		binding.btnSendComment.isEnabled = false
		localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
		binding.appBar.apply {
			setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
			setTitle("")
			setShowOptionsBtn(false)
		}
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// On a fresh start the article is fetched here. After recreation, the WebView restores its
		// own saved state instead, so no new request is made while the ViewModel still holds the
		// article.
		if (restoring == null || viewModel.blogArticleLiveData.value == null) {
			viewModel.fetchData(params.blogArticleId)
		}
		// Rewinds the lotFullScreen animation to its start on every resume.
		binding.lotFullScreen.progress = 0f
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// The WebView state goes into the same Bundle that onCreate later keeps as restoring.
		binding.contentWebview.saveState(outState)
		// Guarded because create() without params leaves the lateinit unset.
		if (::params.isInitialized) outState.putParcelable("params", params)
		super.onSaveInstanceState(outState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Null values are skipped. layoutMain is made visible only on a fresh start, not after
		// recreation.
		viewModel.blogArticleLiveData.observe(viewLifecycleOwner) { blogArticle ->
			blogArticle?.let {
				this.blogArticle = it
				updateUi(it)
				ViewUtils.ensureGone(binding.layoutLoading)
				if (restoring == null)
					ViewUtils.ensureVisible(binding.layoutMain)
			}
		}
		viewModel.newComment.observe(viewLifecycleOwner) { comment ->
			comment?.let {
				// New comments go to position 0 and raise the broadcast count.
				adapterComment.addItemAt(0, it)
				upDateCommentCount(true)
				// Clearing the shared value stops the same comment from being replayed to an
				// observer registered later.
				viewModel.newComment.value = null
				myTimer(500, ::scrollToBottom)
			}
		}
	}

	private fun upDateCommentCount(isUp: Boolean) {
		val manager = localBroadcastManager
		val article = blogArticle
		if (manager != null && article != null) {
			// commentUp is true for an added comment and false for a deleted one. The article id
			// and BLOG type identify what changed.
			val intent = Intent("COMMENT_CHANGED").putExtra(
				"toChange", ToChangeItem(RefTypesAllobjets.BLOG, refId = article.id, commentUp = isUp)
			)
			manager.sendBroadcast(intent)
		}
	}

	/**
	 * After 500 ms, asks the scroll parent to bring part of rvComments into view. With no adapter
	 * or no items, that is the list itself. With 1 or 2 items, it is the child at count − 1. With
	 * 3 or more it is the child at index 2, so 10 comments target the third laid-out row.
	 */
	internal fun scrollToBottom() {
		myTimer(500) {
			val adapterCount = binding.rvComments.adapter?.itemCount
			if (adapterCount == 0 || adapterCount == null) {
				binding.rvComments.parent.requestChildFocus(binding.rvComments, binding.rvComments)
			} else {
				when (adapterCount) {
					1,
					2,
					-> binding.rvComments.parent.requestChildFocus(
						binding.rvComments.getChildAt(adapterCount - 1),
						binding.rvComments.getChildAt(adapterCount - 1)
					)
					else -> {
						binding.rvComments.parent.requestChildFocus(
							binding.rvComments.getChildAt(2), binding.rvComments.getChildAt(2)
						)
					}
				}
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private fun updateUi(article: BlogArticle) {
		// The screen name carries the article id, so article 42 is tracked as "BlogsDetails/42".
		matomoTracker.screen("BlogsDetails/" + article.id)
		AirShipTracker().screen("BlogsDetails/" + article.id)
		binding.contentScrollView.isSmoothScrollingEnabled = true
		binding.imgAvatar.loadAvatar(article.author.picture, false)
		binding.tvName.text = article.author.name
		binding.tvSecondaryText.text = article.dateText
		binding.appBar.setShareUrl(article.footerItem.shareLink)
		binding.appBar.setOnShare { matomoTracker.trackEvent("Blog", "Share", "Click") }

		binding.rvSimilarArticle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		binding.rvSimilarArticle.adapter = adapterSimilarArticle
		val similarArticles = article.similarArticles
		// A null or empty list hides the whole similar-articles section.
		if (!similarArticles.isNullOrEmpty()) {
			adapterSimilarArticle.updateItem(similarArticles.toMutableList())
		} else {
			binding.linearSimilarArticle.visibility = View.GONE
		}

		if (article.videoUrl != null) {
			ViewUtils.ensureVisible(binding.layoutVideo)
			ViewUtils.ensureVisible(binding.videoFrag)
			ViewUtils.ensureGone(binding.articleImageView)
			binding.videoFrag.clipToOutline = true
			// controls(0) hides the player's built-in controls.
			val options = IFramePlayerOptions.Builder().controls(0).build()
			// The first article initializes the player view with a listener. Later ones reuse
			// youTubePlayer to load videoUrl starting at videoTime.
			if (youTubePlayer == null) binding.videoFrag.initialize(
				VideoPlayerListener(article, this),
				options,
			)
			else youTubePlayer!!.loadVideo(article.videoUrl, article.videoTime)
		} else {
			ViewUtils.ensureGone(binding.layoutVideo)
			ViewUtils.ensureGone(binding.videoFrag)
		}

		binding.socialBarView.initView(article.footerItem)
		// This default scroll action is replaced by focusing the comment field when the article is
		// commentable.
		binding.socialBarView.setRightAction { scrollToBottom() }
		if (article.isCommentable) {
			binding.socialBarView.setRightAction { Keyboard.showAndFocusOn(binding.edtComment) }
		} else {
			ViewUtils.ensureGone(binding.socialBarView.bind.tvRightTop)
			ViewUtils.ensureInvisible(binding.socialBarView.bind.rightLayoutBot)
		}
		binding.articleImageView.load(article.picture) { }
		binding.titleTextView.text = article.title
		binding.titleTextView.setTextColor(getTextColor(article.categoryColor))
		binding.contentWebview.apply {
			settings.blockNetworkImage = false
			settings.loadsImagesAutomatically = true
			settings.allowFileAccess = true
			settings.javaScriptEnabled = true
			webViewClient = MyWebViewClient(requireContext())
			settings.blockNetworkLoads = false
			// A fresh load writes the header plus content with the asset base URL. After
			// recreation, the saved WebView state is restored instead.
			if (restoring == null) loadDataWithBaseURL(
				"file:///android_asset/",
				(htmlHeaderContent + article.renderedContent).trimIndent(),
				"text/html", "UTF-8", null
			)

			else restoreState(restoring!!)
		}
		binding.layoutWantSameThink.visibility =
			if (article.showBtn) View.VISIBLE else View.GONE
		binding.btnWantSameThink.setOnDebouncedClickListener {
			val intent = CreateSearchActiDestination(
				startContext = CreateSearchActivity.Companion.StartContext.Blog
			).toIntent(requireContext())
			startActivity(intent)
		}

		// Category 2 shows the tell-tip block.
		binding.layoutTellTip.visibility = if (article.categoryColor == 2) View.VISIBLE else View.GONE
		binding.btnTellTip.setOnDebouncedClickListener {
			val uri = Uri.parse("https://surveys.hotjar.com/YOUR_TELL_TIP_SURVEY_ID")
			openWebPage(uri)
		}

		// Category 4 shows the tell-us-more block.
		binding.layoutTellUsMore.visibility = if (article.categoryColor == 4) View.VISIBLE else View.GONE
		binding.btnTellUsMore.setOnDebouncedClickListener {
			val uri = Uri.parse("https://surveys.hotjar.com/YOUR_TELL_US_MORE_SURVEY_ID")
			openWebPage(uri)
		}

		// Shown when comments exist even if the article is not commentable. However, the list,
		// adapter and input are only wired up inside the isCommentable branch below.
		binding.commentLayout.visibility =
			if (article.isCommentable || article.comments.isNotEmpty()) View.VISIBLE else View.GONE
		if (article.isCommentable) {
			binding.rvComments.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
			binding.rvComments.adapter = adapterComment
			adapterComment.upDateList(article.comments.toMutableList())
			// Shown only above 50 total comments. It opens the full CommentFragment for this
			// article.
			binding.seeMoreCommentsbutton.visibility =
				if (article.footerItem.commentsCount > 50) View.VISIBLE else View.GONE
			binding.seeMoreCommentsbutton.setOnDebouncedClickListener {
				context?.also {
					parentFragmentManager.replace(
						CommentFragment.Companion.CommentDest(article.id, RefTypesAllobjets.BLOG).toFragment()
					)
				}
			}
			binding.edtComment.addMaxTextCharsFilter(255)
			binding.edtComment.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
				override fun afterTextChanged(s: Editable?) {
					// Together with the 255-character filter, sending is possible for lengths from
					// 5 to 255.
					binding.btnSendComment.isEnabled = s != null && s.length >= 5
				}
			})
			binding.btnSendComment.setOnDebouncedClickListener {
				// setEdtComment is passed as the callback that receives the error flag and the
				// text to put back in the field.
				viewModel.postComment(
					article.id,
					RefTypesAllobjets.BLOG,
					binding.edtComment.text.toString(),
					::setEdtComment
				)
			}
			dataHolder().currentUser.avatar?.let {
				binding.commentAvatarImageView.load(it) { }
			}
		}
	}

	/**
	 * pos is captured when the menu opens. The delete callback removes the row at that position,
	 * shows a toast and broadcasts a lower count.
	 */
	internal fun onMoreAction(blogComment: Comment, pos: Int) {
		if (context != null) {
			BlogCommentsMoreAction.create(
				blogComment,
				{
					adapterComment.deleteItemAt(pos)
					PimpMyToast(requireContext()).greenTopToast(R.string.deleted_comment)
					upDateCommentCount(false)
				},
			).show(childFragmentManager, null)
		}
	}

	internal fun onProfileClick(id: Int) {
		context?.also {
			startActivity(
				NavigatorActivity.newIntent(
					it,
					ProfileDestination(id.toString(), ProfileData(null, 0, false)),
				)
			)
		}
	}

	/**
	 * If shouldPopFragment is set, the new article replaces this fragment in the same manager;
	 * otherwise it starts a new NavigatorActivity. Both paths pass shouldPopFragment = true, so
	 * later similar-article clicks from that page replace in place.
	 */
	internal fun onSimilarArticleClick(blogId: Long) {
		if (params.shouldPopFragment) {
			parentFragmentManager.replace(
				BlogParams(blogArticleId = blogId, scrollToBottom = false, comment = false, shouldPopFragment = true).toFragment(),
				true,
				true
			)
		} else {
			startActivity(
				NavigatorActivity.newIntent(
					requireContext(), BlogParams(blogArticleId = blogId, scrollToBottom = false, comment = false, shouldPopFragment = true)
				),
			)
		}
	}

	/**
	 * Requires an article to be loaded, because blogArticle is read with !!. Passes the video URL
	 * and position to VideoActivity as "url" and "time" extras.
	 */
	fun fullscreen() {
		binding.root.context.apply {
			val fullScreenIntent = VideoActivity.newIntent(binding.root.context).apply {
				putExtra("url", blogArticle!!.videoUrl)
				putExtra("time", blogArticle!!.videoTime)
			}
			startActivity(fullScreenIntent)
		}
	}

	/**
	 * Called back by postComment. A null commentString leaves the field empty, and errorVisible
	 * toggles the error text.
	 */
	internal fun setEdtComment(errorVisible: Boolean, commentString: String?) {
		binding.edtComment.setText(commentString?.toEditable())
		binding.tvError.visibility = if (errorVisible) View.VISIBLE else View.GONE
	}
}

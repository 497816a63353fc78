/*
 * Makes viewmodel.PlaybackSessionViewModel available under the news package.
 */
package news

typealias PlaybackSessionViewModel = viewmodel.PlaybackSessionViewModel

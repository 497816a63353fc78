// Stand-in for Firebase In-App Messaging's message model (not served by any registry): only the
// message types and members FennoTec reads, under the names its code reads them by.
package com.google.firebase.inappmessaging.model

import inapp.InAppAction

class Text(val text: String?)

/**
 * Firebase's ImageData gives the address through getImageUrl(), not a url property.
 */
class ImageData(val url: String)

class Button(val text: Text)

class CampaignMetadata(val id: String)

abstract class InAppMessage(val campaign: CampaignMetadata)

class BannerMessage(
    campaign: CampaignMetadata,
    val title: Text,
    val image: ImageData?,
    val action: InAppAction?,
) : InAppMessage(campaign)

class ModalMessage(
    campaign: CampaignMetadata,
    val title: Text,
    val image: ImageData?,
    val action: InAppAction?,
) : InAppMessage(campaign)

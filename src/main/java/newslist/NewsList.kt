package newslist

import app.content.bank.toBankItemList
import collections.persistent.BankItemList
import nl.fennotec.app.domain.news.model.NewsItem

/** These news items as the list a dashboard shows. */
fun List<NewsItem>.toNews(): BankItemList<NewsItem> = toBankItemList()

/*
 * Subclass of a_2 fixed to a List of FaqResponse.
 */
package nl.fennotec.app.data.contentful.model.faq

import faq.InbentaFaqResponse as FaqResponse
import if_.a_2

class CategoryListToken: a_2<List<FaqResponse>>() {
}

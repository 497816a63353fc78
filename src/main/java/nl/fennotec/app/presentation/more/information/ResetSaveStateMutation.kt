/*
 * Returns a copy of the contact details with the name field locked, passing the other fields
 * through copy unchanged.
 */
package nl.fennotec.app.presentation.more.information

import app.contactperson.ContactPersonDetailsUIModel

class ResetSaveStateMutation : Function1<ContactPersonDetailsUIModel, ContactPersonDetailsUIModel> {
    override fun invoke(p1: ContactPersonDetailsUIModel): ContactPersonDetailsUIModel = p1.copy(
        name = p1.name.copy(
            isEditable = false,
        ),
    )
}

/*
 * Stores every argument of one ActionButton call and replays that call with the Composer handed to
 * invoke. The values passed through are the title, modifier, checked and enabled state, click
 * handler, shape, elevation, optional trailing action, optional icon resources, five colours held
 * as Long, paddings, spacing and extraFlags. Three Int flag values (changed, defaults,
 * extraFlagsInt) are kept apart from those and are handled differently on the way out. Nothing is
 * computed from the stored values; a call always forwards exactly what was captured at
 * construction.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-invokes [ActionButton] with the captured arguments when its scope recomposes.
 */
internal class TitleBarContentLambda(
  private val title: String,
  private val modifier: Modifier,
  private val checked: Boolean,
  private val enabled: Boolean,
  private val onClick: () -> Unit,
  private val shape: androidx.compose.ui.graphics.Shape,
  private val elevation: Float,
  private val trailingAction: (() -> Unit)?,
  @DrawableRes
  private val leadingIconRes: Int?,
  @DrawableRes
  private val trailingIconRes: Int?,
  private val  containerColor: Long,
  private val  contentColor: Long,
  private val  disabledContentColor: Long,
  private val  borderColor: Long,
  private val  disabledBorderColor: Long,
  private val  horizontalPadding: Long,
  private val verticalPadding: Float,
  private val spacing: Float,
  private val extraFlags: Float,
  private val changed: Int,
  private val defaults: Int,
  private val extraFlagsInt: Int
) : (Composer, Int) -> Unit {

  /**
   * Each let only renames a field. None of them uses ?., so the nullable trailingAction,
   * leadingIconRes and trailingIconRes reach ActionButton as null when they are null, and no
   * argument is ever skipped. The Int argument p1 is ignored.
   */
  override fun invoke(composer: Composer, p1: Int) {
    // ActionButton receives the nineteen stored values in field order, then composer, then the
    // three flag values. changed has its lowest bit set and defaults is left as is, but both go
    // through a_2.o, while extraFlagsInt is passed raw. With changed = 4, for example, the first
    // flag word is built from 5. Keep this order in step with ActionButton's parameters, since
    // many neighbours share the Long or Float types and a swap would compile silently.
    title.let { titleArg ->
      modifier.let { modifierArg ->
        checked.let { checkedArg ->
          enabled.let { enabledArg ->
            onClick.let { onClickArg ->
              shape.let { shapeArg ->
                elevation.let { elevationArg ->
                  trailingAction.let { trailingActionArg ->
                    leadingIconRes.let { leadingIconResArg ->
                      trailingIconRes.let { trailingIconResArg ->
                        containerColor.let { containerColorArg ->
                          contentColor.let { contentColorArg ->
                            disabledContentColor.let { disabledContentColorArg ->
                              borderColor.let { borderColorArg ->
                                disabledBorderColor.let { disabledBorderColorArg ->
                                  horizontalPadding.let { horizontalPaddingArg ->
                                    verticalPadding.let { verticalPaddingArg ->
                                      spacing.let { spacingArg ->
                                        extraFlags.let { extraFlagsArg ->
                                          ActionButton(
                                            titleArg,
                                            modifierArg,
                                            checkedArg,
                                            enabledArg,
                                            onClickArg,
                                            shapeArg,
                                            elevationArg,
                                            trailingActionArg,
                                            leadingIconResArg,
                                            trailingIconResArg,
                                            containerColorArg,
                                            contentColorArg,
                                            disabledContentColorArg,
                                            borderColorArg,
                                            disabledBorderColorArg,
                                            horizontalPaddingArg,
                                            verticalPaddingArg,
                                            spacingArg,
                                            extraFlagsArg,
                                            composer,
                                            androidx.compose.foundation.a_2.o(changed or 1),
                                            androidx.compose.foundation.a_2.o(defaults),
                                            extraFlagsInt
                                          )
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}

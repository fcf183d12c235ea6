/*
 * Declares the entry point that Hilt's fragment component implements to fill the injected fields
 * of a MessagingTransactionBottomsheet, and it is called with the fragment before those fields are
 * read.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessagingTransactionBottomsheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessagingTransactionBottomsheet_GeneratedInjector {
  void injectMessagingTransactionBottomsheet(
      MessagingTransactionBottomsheet messagingTransactionBottomsheet);
}

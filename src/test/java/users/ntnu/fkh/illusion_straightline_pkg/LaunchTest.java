/*
 * Checks the model class's static start-up helpers: the look-and-feel option read by
 * _common_initialization, and the lookup of description pages by locale. The first test changes
 * global Swing state and a system property. Its finally block therefore restores Metal,
 * undecorated frames and a cleared "screen" property for the tests that follow.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

public class LaunchTest {
  @Test
  public void lookAndFeelAndScreenOptions() throws Exception {
    System.setProperty("screen", "second");
    try {
      // The option names Nimbus; initialization must return true, install Nimbus and turn on
      // decorated frames.
      assertTrue(illusion_straightline._common_initialization(new String[] {"-_lookAndFeel", "Nimbus"}));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look-and-feel name leaves Nimbus in place.
      illusion_straightline._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      System.clearProperty("screen");
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void descriptionPagesFallBackToTheDefaultLocale() {
    // Pages are registered under the default locale and under Spanish; a third uses a locale name
    // that gives no LocaleItem.
    illusion_straightline._addHtmlPageInfo("Intro", LocaleItem.DEFAULT_NAME, "intro.html", null);
    illusion_straightline._addHtmlPageInfo("Intro", "es", "intro_es.html", null);
    illusion_straightline._addHtmlPageInfo("Unknown locale", "xx_nowhere", "x.html", null);
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, illusion_straightline._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    // US English has no page of its own, so the default locale's page is returned.
    assertTrue(illusion_straightline._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("en_US")).getLocaleItem().isDefaultItem());
    assertNull(illusion_straightline._getHtmlPageClassInfo("No page", spanish));
    // A page registered under a locale that does not resolve gives null, even when asked for in
    // Spanish.
    assertNull(illusion_straightline._getHtmlPageClassInfo("Unknown locale", spanish));
    assertNull(LocaleItem.getLocaleItem("xx_nowhere"));
  }
}

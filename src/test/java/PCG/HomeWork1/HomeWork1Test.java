/*
 * Starts the application once through HomeWork1 and checks the resulting MainFrame: no
 * file-not-found message on standard output, the title, a Canvas3D in the centre with the button
 * below, and on-screen pixels at the canvas corner.
 */
package PCG.HomeWork1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.media.j3d.Canvas3D;
import javax.swing.JButton;

import org.junit.jupiter.api.Test;

// Der Knopf "Beenden" und das Schließen des Fensters beenden die JVM: beides bleibt hier aus.
public class HomeWork1Test
{
	@Test
	public void showsTheWholeSceneInTheMainFrame() throws Exception
	{
		PrintStream oOut = System.out;
		ByteArrayOutputStream oCaptured = new ByteArrayOutputStream();
		// Standard output is captured only while the constructor runs and restored in finally,
		// even if construction throws.
		System.setOut(new PrintStream(oCaptured, true));
		try
		{
			new HomeWork1();
		}
		finally
		{
			System.setOut(oOut);
		}
		assertFalse(oCaptured.toString().contains("Datei nicht gefunden!"));

		MainFrame oFrame = null;
		// The frame is found among all open frames; if several MainFrames exist, the last one
		// listed is used.
		for (Frame o : Frame.getFrames())
			if (o instanceof MainFrame)
				oFrame = (MainFrame) o;
		assertTrue(oFrame.isVisible());
		assertTrue(oFrame.getTitle().startsWith("Praktikum Computergrafik - 1. Aufgabe"));
		BorderLayout oLayout = (BorderLayout) oFrame.getContentPane().getLayout();
		Canvas3D oCanvas = (Canvas3D) oLayout.getLayoutComponent(BorderLayout.CENTER);
		assertEquals("Beenden", ((JButton) oLayout.getLayoutComponent(BorderLayout.SOUTH)).getText());

		// Das Hintergrundbild (256x256) ist auf die Fenstergröße gestreckt: auch die Ecke unten
		// rechts zeigt seine Farbe und nicht das Schwarz dahinter.
		Robot oRobot = new Robot();
		Point oPoint = oCanvas.getLocationOnScreen();
		long lDeadline = System.currentTimeMillis() + 10000;
		Color oColor;
		// Rendering is asynchronous, so the pixel 5 px inside the bottom-right corner is sampled
		// every 200 ms until its blue part exceeds 128 or 10 seconds pass.
		do
		{
			Thread.sleep(200);
			oColor = oRobot.getPixelColor(oPoint.x + oCanvas.getWidth() - 5, oPoint.y + oCanvas.getHeight() - 5);
		}
		while (oColor.getBlue() <= 128 && System.currentTimeMillis() < lDeadline);
		assertTrue(oColor.getBlue() > 128, oColor.toString());
	}
}

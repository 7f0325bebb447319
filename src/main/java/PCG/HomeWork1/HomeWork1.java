package PCG.HomeWork1;

// Startet die Anwendung: Hauptfenster anlegen, Größe setzen und anzeigen
public class HomeWork1
{
	public HomeWork1()
	{
		MainFrame oMainFrame = new MainFrame();
		oMainFrame.setSize(800, 600);
		oMainFrame.setVisible(true);
	}
}

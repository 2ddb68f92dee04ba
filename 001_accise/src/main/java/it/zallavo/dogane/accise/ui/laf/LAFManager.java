package it.zallavo.dogane.accise.ui.laf;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Singleton that builds the "Aspetto" menu and applies the chosen look and feel, Metal theme and
 * frame decoration to the one window passed to initLookMenu. Every menu item carries its meaning
 * in the LAF_INFO_PROPERTY client property, and actionPerformed dispatches on that value's type.
 */
public class LAFManager implements ActionListener {

    private static final String LAF_INFO_PROPERTY = "LAF_INFO_PROPERTY";

    private static LAFManager instance = new LAFManager();

    private JFrame window;

    private boolean decoration = false;

    private LAFManager() {

    }

    public static LAFManager getInstance() {
        return instance;
    }

    /**
     * Aggiunge il menu "Aspetto" alla barra dei menu dell'applicazione.
     */
    public void initLookMenu(JMenuBar menuBar, JFrame mainWin) {
        JMenu lookMenu = new JMenu("Aspetto");
        menuBar.add(lookMenu);
        // The window must be set before any menu action runs, because updateLook and the
        // decoration methods all work on it.
        this.window = mainWin;

        // The checkbox starts from the JFrame default, so the menu matches how frames are already
        // being created.
        decoration = JFrame.isDefaultLookAndFeelDecorated();
        JCheckBoxMenuItem decore = new JCheckBoxMenuItem("Decorazione", decoration);
        decore.putClientProperty(LAF_INFO_PROPERTY, "Decore");
        decore.addActionListener(this);
        lookMenu.add(decore);
        lookMenu.addSeparator();

        // show look & feel menu items
        UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
        ButtonGroup lafGroup = new ButtonGroup();
        for (int i = 0; i < lafs.length; i++) {
            JRadioButtonMenuItem rb = new JRadioButtonMenuItem(lafs[i].getName());
            lookMenu.add(rb);
            // Matching is by display name, not class name, so two installed look and feels with
            // the same name would both be checked in turn, and only the last stays selected.
            rb.setSelected(UIManager.getLookAndFeel().getName().equals(lafs[i].getName()));
            rb.putClientProperty(LAF_INFO_PROPERTY, lafs[i]);
            rb.addActionListener(this);
            lafGroup.add(rb);
        }

        JMenu themeMenu = new JMenu("Tema");
        lookMenu.add(themeMenu);
        ButtonGroup themeGroup = new ButtonGroup();
        JRadioButtonMenuItem menuItem = null;

        MetalTheme current = MetalLookAndFeel.getCurrentTheme();

        // on ajoute le thème courant à la liste
        if(current != null) {
            menuItem = new JRadioButtonMenuItem(current.getName());
            menuItem.putClientProperty(LAF_INFO_PROPERTY, current);
            menuItem.addActionListener(this);
            themeMenu.add(menuItem);
            themeGroup.add(menuItem);
            // on coche le bouton car c'est ce thème qui est utilisé
            menuItem.setSelected(true);
        }

        // le thème Ocean est chargé dynamiquement, s'il est disponible
        // dans la jvm
        try {
            Class oceanClass = Class.forName("javax.swing.plaf.metal.OceanTheme");
            MetalTheme ocean = (MetalTheme)oceanClass.newInstance();
            // on ajoute le Ocean si c'est pas celui qui est utilisé (et qui
            // vient donc d'être ajouté)
            if(current == null || !ocean.getName().equals(current.getName())) {
                menuItem = new JRadioButtonMenuItem(ocean.getName());
                menuItem.putClientProperty(LAF_INFO_PROPERTY, ocean);
                menuItem.addActionListener(this);
                themeMenu.add(menuItem);
                themeGroup.add(menuItem);
            }
        } catch (Exception e) {
        }

        MetalTheme classic = new DefaultMetalTheme();
        // on ajoute le thème classic si c'est pas celui qui est utilisé (et qui
        // vient donc d'être ajouté)
        if(current == null || !classic.getName().equals(current.getName())) {
            menuItem = new JRadioButtonMenuItem(classic.getName());
            menuItem.putClientProperty(LAF_INFO_PROPERTY, classic);
            menuItem.addActionListener(this);
            themeMenu.add(menuItem);
            themeGroup.add(menuItem);
        }
        // on ajoute les thèmes de getThemes()
        MetalTheme[] themes = LAFManager.getInstance().getThemes();
        if (themes != null) {
            for (int i = 0; i < themes.length; i++) {
                // These themes get no duplicate check against the current theme.
                menuItem = new JRadioButtonMenuItem(themes[i].getName());
                menuItem.putClientProperty(LAF_INFO_PROPERTY, themes[i]);
                menuItem.addActionListener(this);
                themeMenu.add(menuItem);
                themeGroup.add(menuItem);
            }
        }
    }

    /**
     * Fresh instances are built on every call.
     */
    private MetalTheme[] getThemes() {
        MetalTheme[] themes = new MetalTheme[2];
        themes[0] = new AquaTheme();
        themes[1] = new ContrastTheme();

        return themes;
    }

    public void actionPerformed(ActionEvent event) {
        // Events from sources that are not JComponents are ignored.
        if (event.getSource() instanceof JComponent) {
            JComponent source = (JComponent) event.getSource();
            Object property = source.getClientProperty(LAF_INFO_PROPERTY);

            // Nessuna proprietà: aggiorna il Look & Feel corrente
            if (property == null) {
                updateLook();
                return;
            }

            // Verifica se è stato selezionato un Look & Feel
            if (property instanceof UIManager.LookAndFeelInfo) {
                UIManager.LookAndFeelInfo info = (UIManager.LookAndFeelInfo) property;
                updateLook(info);
                return;
            }

            // Verifica se è stato selezionato un Theme
            if (property instanceof MetalTheme) {
                // The theme is static Metal state, and it becomes visible only when updateLook
                // reinstalls the look and feel.
                MetalLookAndFeel.setCurrentTheme((MetalTheme) property);
                updateLook();
                return;
            }

            // Verifica se sono state selezionate le decorazioni
            if (property instanceof String) {
                String command = (String) property;
                if (command.equals("Decore")) {
                    boolean d = swapDecoration();
                    // The cast holds because only the checkbox carries the "Decore" property. The
                    // box is reset to the returned value, which is false when the look and feel
                    // cannot draw decorations.
                    JCheckBoxMenuItem decore = (JCheckBoxMenuItem) source;
                    decore.setSelected(d);
                    return;
                }
            }

        }
    }

    /**
     * Aggiorna il Look & Feel corrente.
     */
    public void updateLook() {
        try {
            // Reinstalling the current look and feel reloads its defaults, which is what makes a
            // new Metal theme take effect.
            UIManager.setLookAndFeel(UIManager.getLookAndFeel());
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        forceLook(window);

        LookAndFeel laf = UIManager.getLookAndFeel();
        // The stored preference is left unchanged here, so decoration comes back when the user
        // switches back to a look and feel that supports it.
        if (laf.getSupportsWindowDecorations())
            forceDecoration(decoration);
        else
            forceDecoration(false);
    }

    /**
     * Aggiorna il Look & Feel corrente a quello specificato.
     *
     * @param info
     */
    public void updateLook(UIManager.LookAndFeelInfo info) {
        try {
            UIManager.setLookAndFeel(info.getClassName());
            updateLook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forza l'aggiornamento del Look & Feel al componente indicato e ai suoi
     * figli.
     *
     * @param c
     */
    private void forceLook(Component c) {
        SwingUtilities.updateComponentTreeUI(c);

    }

    /**
     * Forza l'aggiornamento della decorazione alla finestra principale.
     *
     * @param decorate
     */
    private void forceDecoration(boolean decorate) {
        // Dobbiamo seguire una strana politica per forzare la decorazione alla
        // finestra principale. Occorre quindi creare una finestra temporanea
        // da eliminare solo DOPO la chiamata del metodo dispose della finestra
        // propriamente detta.
        // Initialize temporary frame
        JFrame tmp = new JFrame();
        // A temporary visible frame keeps a displayable window alive while the main window is
        // disposed, so AWT auto-shutdown does not start. It must be disposed only after the main
        // window is shown again.
        tmp.setVisible(true);

        // Apply decoration
        imp_forceDecoration(window, decorate);

        // Dispose temoporary frame
        tmp.dispose();
    }

    /**
     * Forza l'aggiornamento della decorazione ad una finestra diversa da
     * quella principale.
     *
     * @param frame Finestra da "decorare".
     */
    @SuppressWarnings("unused")
    private void forceDecoration(Frame frame, boolean decorate) {
        // Dobbiamo seguire una strana politica per forzare la decorazione alla
        // finestra specificata. Occorre quindi creare una finestra temporanea
        // da eliminare solo DOPO la chiamata del metodo dispose della finestra
        // propriamente detta.
        // Initialize temporary frame
        JFrame tmp = new JFrame();
        tmp.setVisible(true);

        // Apply decoration
        imp_forceDecoration(frame, decorate);

        // Dispose temoporary frame
        tmp.dispose();
    }

    /*
     * Implementazione della forzatura della decorazione alla finestra. Il
     * metodo deve essere privato ed usato soltanto dai metodi forceDecoration
     * autorizzati.
     */
    private void imp_forceDecoration(Frame frame, boolean decorate) {
        // Display the decorations
        boolean resetVisibility = false;
        // Visibility is read before dispose so a hidden window is not shown by this step.
        resetVisibility = frame.isVisible();

        // setUndecorated is only allowed on a frame that is not displayable. Without dispose it
        // throws IllegalComponentStateException.
        frame.dispose();
        // When decorate is true the native frame is removed so that the root pane can paint the
        // look and feel decorations instead.
        frame.setUndecorated(decorate);
        if (frame instanceof JFrame) {
            JFrame jframe = (JFrame) frame;
            if (decorate)
                jframe.getRootPane().setWindowDecorationStyle(
                        JRootPane.FRAME);
            else
                jframe.getRootPane().setWindowDecorationStyle(
                        JRootPane.NONE);
        }
        // Redisplays the frame only if it was visible before.
        frame.setVisible(resetVisibility);
    }

    public boolean swapDecoration() {
        return updateDecoration(!decoration);
    }

    public boolean updateDecoration() {
        return updateDecoration(decoration);
    }

    /**
     * Returns the new state only when the look and feel supports decorations. Otherwise it returns
     * false and changes nothing, including the stored preference.
     */
    public boolean updateDecoration(boolean decorate) {
        boolean retvalue = false;
        LookAndFeel laf = UIManager.getLookAndFeel();
        if (laf.getSupportsWindowDecorations()) {
            forceDecoration(decorate);
            // Make future frames default
            JFrame.setDefaultLookAndFeelDecorated(decorate);
            JDialog.setDefaultLookAndFeelDecorated(decorate);

            retvalue = decorate;
            decoration = decorate;
        }
        return retvalue;
    }

}

package teldalin;

import JSci.awt.DefaultGraph2DModel;
import JSci.swing.JGraphLayout;
import JSci.swing.JLineGraph;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.SwingWorker;

import util.Stopwatch;

public class TeldaLinFrame extends JFrame {
	JPanel contentPane;
	ImageIcon image1;
	ImageIcon image2;
	ImageIcon image3;
	JLabel statusBar = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JTextField machineTF = new JTextField();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JLabel jLabel2 = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	JTextField QPathTF = new JTextField();
	JButton createQButton = new JButton();
	JButton deleteQButton = new JButton();
	JButton changeQButton = new JButton();
	JButton eojMButton = new JButton();
	JTextField messagesTF = new JTextField();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JButton countMButton = new JButton();
	JButton emptyQButton = new JButton();
	JPanel qStats = new JPanel();
	JPanel enqueueing = new JPanel();
	JPanel messages = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField queueingRateTF = new JTextField();
	JLabel jLabel7 = new JLabel();
	JComboBox priorityCombo = new JComboBox(prios);
	JLabel jLabel8 = new JLabel();
	JTextField packRateTF = new JTextField();
	JTextField dataFilePathTF = new JTextField();
	JLabel jLabel9 = new JLabel();
	JTextField messagesQueuedTF = new JTextField();
	JButton queueingGoButton = new JButton();
	JTextField maxRecsTF = new JTextField();
	JLabel jLabel11 = new JLabel();
	JButton stopEnqueueingButton = new JButton();
	JTextField elapsedTimeTF = new JTextField();
	JLabel jLabel12 = new JLabel();
	JTextField approxMsgSecondTF = new JTextField();
	JLabel jLabel13 = new JLabel();
	JTextField approxRecsSecondTF = new JTextField();
	JLabel jLabel14 = new JLabel();
	JTextField timerCalTF = new JTextField();
	JLabel jLabel15 = new JLabel();
	JButton calibrateButton = new JButton();
	JTextField recCalTF = new JTextField();
	JLabel jLabel16 = new JLabel();
	XYLayout xYLayout3 = new XYLayout();
	JButton stopListenButton = new JButton();
	JTextField statsFilePathTF = new JTextField();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JTextField listenPollingRateTF = new JTextField();
	XYLayout xYLayout4 = new XYLayout();
	JTextPane jTextPane1 = new JTextPane();
	JButton startListenButton = new JButton();
	JToggleButton GraphicsToggleButton = new JToggleButton();
	JPanel listenPane = new JPanel();
	CardLayout cardLayout1 = new CardLayout();
	JPanel listenGraphicsPanel = new JPanel(); //contains the title and the graph
	JScrollPane listenGraphicsSP = new JScrollPane(); //contains listenGraphicsPanel
	JTextArea listenTextTA = new JTextArea(); //contains queue statistics messages
	JScrollPane listenTextSP = new JScrollPane(); //contains listenTextTA
	JPanel listenGraphContainer = new JPanel();
	JPanel scheduler = new JPanel();
	XYLayout xYLayout5 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	JLabel jLabel25 = new JLabel();
	JTextField bteqTF = new JTextField();
	JTextField tpumpTF = new JTextField();
	JTextField init1TF = new JTextField();
	JTextField init2TF = new JTextField();
	JTextField tpump1TF = new JTextField();
	JTextField tpump2TF = new JTextField();
	JTextField exit1TF = new JTextField();
	JTextField exit2TF = new JTextField();
	JTextField eojIntervalTF = new JTextField();
	JButton scheduleGoButton = new JButton();
	JButton scheduleStopButton = new JButton();
	JComboBox eojIntervalCombo = new JComboBox(timevalues);
	DefaultGraph2DModel graphModel = new DefaultGraph2DModel();
	JLineGraph graph; //draws the graphics
	Label title = new Label("Messages in Queue", Label.CENTER);
	Properties defaultProps = new Properties();
	File iniFile = new File(".\\QTool.ini");
	JScrollPane jobsTableSP = new JScrollPane();
	jobsTableModel jobsTableData = new jobsTableModel();
	JTable jobsTable = new JTable(jobsTableData);
	float[] firstSerie = { 0, 0 };
	float[] defX = { 0, 1 };
	private static final String prios[] = { "7", "6", "5", "4", "3", "2", "1",
			"0" };
	private static final String timevalues[] = { "Hours", "Minutes", "Seconds" };
	private static int counter = 0;
	private static boolean enqueue = false;
	static boolean scheduleTpumps = false;
	static boolean firstWorkerBusy = false;
	static boolean secondWorkerBusy = false;
	static boolean stop = false;
	static boolean DEBUG = false;
	static final Stopwatch stopWatch = new Stopwatch().reset();
	private static final DecimalFormat myFormat = new DecimalFormat(
			"####.#####");
	private static final DecimalFormat myGraphFormat = new DecimalFormat(
			"000,000,000.0");
	private static final SimpleDateFormat myDateFormat = new SimpleDateFormat(
			"yyyyMMdd_HHmmss_SSS");
	static final int portNum = 7777;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenu1 = new JMenu();
	JMenu jMenu2 = new JMenu();
	JMenuItem jMenuItem1 = new JMenuItem();
	JMenuItem jMenuItem2 = new JMenuItem();
	JLabel jLabel26 = new JLabel();
	JTextField shellTF = new JTextField();
	private JPanel zAbout = new JPanel();
	private XYLayout xYLayout6 = new XYLayout();
	private JLabel jLabel27 = new JLabel();
	private JLabel jLabel28 = new JLabel();
	private JLabel jLabel29 = new JLabel();

	/*
	 * native method declarations
	 */
	private native int nCountMessages(String qPath);

	private native int nDeleteMessages(String qPath);

	private native int nSendSingleMessage(String qPath, String message,
			int priority, int recordCount);

	private native int nSendMultipleMessages(String[] messages, String[] ids,
			int[] priorities, int[] lengths, int count);

	final native double nSendFileAsMessages(String filePath, // path to datafile
			String qPath, // path to queue
			int priority, int maxRecs, // max. records to send. sendrate. packrate
			int sendRate, int packRate, boolean calibrate // toggle between
														 // sending and
														 // calibrating
	);

	final native int nStartListening(int port, String qPath, int pollsPerMinute);

	private native void nStopListening(int port);

	private native int nAdminCountMessages(String qPath);

	private native double nGetTimeCalibration();

	private native double nGetRecordsCalibration();

	private native void nStopEnqueueing(); // stop pumping messages into the
										   // queue

	private native int nCreateQueue(String qPath);

	private native int nDeleteQueue(String qPath);

	private native int nSendEojMessage(String qPath, int priority);

	// load native library
	static {
		System.loadLibrary("TeldaLinNative");
	}

	//Construct the frame
	public TeldaLinFrame() {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		setSize(new Dimension(733, 493));
		setTitle("TeldaLin");
		contentPane = (JPanel) getContentPane();
		contentPane.setLayout(borderLayout1);
		contentPane.setMinimumSize(new Dimension(700, 850));
		contentPane.setPreferredSize(new Dimension(700, 850));
		contentPane.setToolTipText("");
		borderLayout1.setHgap(3);
		borderLayout1.setVgap(3);
		statusBar.setForeground(Color.darkGray);
		statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
		statusBar.setText(" ");
		machineTF.setEditable(false);
		machineTF.setText(".");
		jLabel2.setForeground(new Color(66, 85, 138));
		jLabel2.setText("Queue Path: ");
		jPanel1.setLayout(xYLayout1);
		createQButton.setFont(new java.awt.Font("Dialog", 0, 10));
		createQButton.setToolTipText("Create a Queue at \"Queue Path\"");
		createQButton.setText("Create");
		createQButton.addActionListener(new CreateQButtonListener(
				this));
		deleteQButton.setFont(new java.awt.Font("Dialog", 0, 10));
		deleteQButton.setToolTipText("Delete the selected Queue");
		deleteQButton.setText("Delete");
		deleteQButton.addActionListener(new DeleteQButtonListener(
				this));
		changeQButton.setFont(new java.awt.Font("Dialog", 0, 10));
		changeQButton
				.setToolTipText("Change the Properties of the selected Queue");
		changeQButton.setText("Change");
		changeQButton.addActionListener(new ChangeQButtonListener(
				this));
		eojMButton.setToolTipText("Send an EOJ Message to the selected Queue");
		eojMButton.setText("EOJ !");
		eojMButton
				.addActionListener(new EojMButtonListener(this));
		jLabel3.setForeground(new Color(66, 85, 138));
		jLabel3.setText("Messages: ");
		jLabel4.setForeground(new Color(66, 85, 138));
		jLabel4.setText("Machine: ");
		countMButton.setToolTipText("count messages in queue");
		countMButton
				.setText("count");
		countMButton.addActionListener(new CountMButtonListener(
				this));
		messagesTF.setEditable(false);
		messagesTF.setHorizontalAlignment(SwingConstants.RIGHT);
		emptyQButton.setFont(new java.awt.Font("Dialog", 0, 10));
		emptyQButton.setToolTipText("empty the selected queue");
		emptyQButton.setText("empty");
		emptyQButton
				.addActionListener(new EmptyQButtonListener(
						this));
		listenPane.setLayout(cardLayout1);
		listenPane.setMinimumSize(new Dimension(481, 246));
		qStats.setLayout(xYLayout3);
		listenGraphicsPanel.setBackground(Color.white);
		listenGraphicsPanel.setMaximumSize(new Dimension(481, 246));
		listenGraphicsPanel.setMinimumSize(new Dimension(481, 246));
		listenGraphicsPanel.setLayout(new JGraphLayout());
		listenTextTA.setDoubleBuffered(true);
		listenTextTA.setEditable(false);
		listenTextTA.setWrapStyleWord(true);
		scheduler.setLayout(xYLayout5);
		jLabel1.setForeground(new Color(66, 85, 138));
		jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel1.setText("Init Script 1:");
		jLabel10.setForeground(new Color(66, 85, 138));
		jLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel10.setText("Init Script 2:");
		jLabel17.setForeground(new Color(66, 85, 138));
		jLabel17.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel17.setText("TPump Script 1:");
		jLabel20.setForeground(new Color(66, 85, 138));
		jLabel20.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel20.setText("TPump Script 2:");
		jLabel21.setForeground(new Color(66, 85, 138));
		jLabel21.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel21.setText("Exit Script 1:");
		jLabel22.setForeground(new Color(66, 85, 138));
		jLabel22.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel22.setText("Exit Script 2:");
		jLabel23.setForeground(new Color(66, 85, 138));
		jLabel23.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel23.setText("TPump Executable:");
		jLabel24.setForeground(new Color(66, 85, 138));
		jLabel24.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel24.setText("Bteq Executable:");
		jLabel25.setForeground(new Color(66, 85, 138));
		jLabel25.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel25.setText("EOJ Interval:");
		bteqTF
				.setToolTipText("Enter the full path to the BTEQ executable here!");
		bteqTF.setText("C:\\Programme\\NCR\\Teradata Client\\bin\\bteq.exe");
		tpumpTF
				.setToolTipText("Enter the full path to the TPump executable here!");
		tpumpTF.setText("C:\\Programme\\NCR\\Teradata Client\\bin\\tpump.exe");
		init1TF.setText("C:\\Teradata\\Projekt\\TPump\\init1.txt");
		init2TF.setText("C:\\Teradata\\Projekt\\TPump\\init2.txt");
		tpump1TF.setText("C:\\Teradata\\Projekt\\TPump\\tpump1.txt");
		tpump2TF.setText("C:\\Teradata\\Projekt\\TPump\\tpump2.txt");
		eojIntervalTF.setText("90");
		eojIntervalTF.setHorizontalAlignment(SwingConstants.TRAILING);
		scheduleGoButton.setText("GO !");
		scheduleGoButton
				.addActionListener(new ScheduleGoButtonListener(
						this));
		scheduleStopButton.setText("STOP!");
		scheduleStopButton
				.addActionListener(new ScheduleStopButtonListener(
						this));
		QPathTF.setText(".\\private$\\hiho");
		jMenu1.setText("File");
		jMenu2.setText("Help");
		jMenuItem1.setText("Quit");
		jMenuItem2.setText("About");
		jLabel18.setForeground(new Color(66, 85, 138));
		jLabel19.setForeground(new Color(66, 85, 138));
		jPanel1.setForeground(Color.darkGray);
		jLabel5.setForeground(new Color(66, 85, 138));
		jLabel6.setForeground(new Color(66, 85, 138));
		jLabel7.setForeground(new Color(66, 85, 138));
		jLabel8.setForeground(new Color(66, 85, 138));
		jLabel11.setForeground(new Color(66, 85, 138));
		jLabel13.setForeground(new Color(66, 85, 138));
		jLabel14.setForeground(new Color(66, 85, 138));
		jLabel16.setForeground(new Color(66, 85, 138));
		jLabel15.setForeground(new Color(66, 85, 138));
		jLabel12.setForeground(new Color(66, 85, 138));
		jLabel9.setForeground(new Color(66, 85, 138));
		jLabel26.setForeground(new Color(66, 85, 138));
		jLabel26.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel26.setText("Shell Command:");
		shellTF.setText("c:\\winnt\\system32\\cmd.exe /c");
		jLabel27.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel27.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel27.setText("TeldaLin Version 2.5");
		jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel28.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel28.setText("(c) Jane Doe, John Roe");
		jLabel29.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel29.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel29.setText("2002, Example Institute");
		listenGraphicsPanel.add(title, "Title");
		graphModel.setXAxis(defX);
		graphModel.addSeries(firstSerie);
		graphModel.setSeriesVisible(0, true);
		graph = new JLineGraph(graphModel);
		listenGraphicsSP.setViewportView(listenGraphicsPanel);
		listenTextSP.setViewportView(listenTextTA);
		listenGraphicsSP.getViewport().setBackground(Color.pink);
		listenGraphicsSP.setMinimumSize(new Dimension(481, 246));
		listenTextTA.setMinimumSize(new Dimension(900, 246));
		listenTextSP.setMinimumSize(new Dimension(481, 246));
		listenTextSP.setPreferredSize(new Dimension(480, 245));
		statsFilePathTF
				.setText("c:\\Teradata\\Projekt\\jbproject\\queue_administration_tool\\qstats.txt");
		jLabel18.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel18.setText("Stats. File:");
		jLabel19.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel19.setText("Polls / Min.:");
		listenPollingRateTF.setText("-1");
		listenPollingRateTF.setHorizontalAlignment(SwingConstants.TRAILING);
		startListenButton.setText("Start Listening");
		startListenButton
				.addActionListener(new StartListenButtonListener(
						this));
		stopListenButton.setText("Stop Listening");
		stopListenButton
				.addActionListener(new StopListenButtonListener(
						this));
		GraphicsToggleButton.setToolTipText("Toggle graphics display");
		GraphicsToggleButton.setSelected(true);
		GraphicsToggleButton.setText("Graphics");
		GraphicsToggleButton
				.addActionListener(new GraphicsToggleButtonListener(
						this));
		QPathTF
				.addActionListener(new QPathTFListener(this));
		enqueueing.setLayout(xYLayout2);
		jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel5.setText("Data File:");
		jLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel6.setText("Msgs./Second:");
		queueingRateTF.setText("-1");
		queueingRateTF.setHorizontalAlignment(SwingConstants.TRAILING);
		queueingRateTF
				.addActionListener(new QueueingRateTFListener(
						this));
		jLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel7.setText("Msg Priority:");
		jLabel8.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel8.setText("Recs. per Message:");
		packRateTF.setText("1");
		packRateTF.setHorizontalAlignment(SwingConstants.TRAILING);
		packRateTF
				.addActionListener(new PackRateTFListener(this));
		dataFilePathTF.setText("C:\\Teradata\\Projekt\\Tpump\\Sales_Fact.csv");
		jLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel9.setText("Msgs. sent:");
		messagesQueuedTF
				.setToolTipText("Number of messages queued up to now");
		messagesQueuedTF.setEditable(false);
		messagesQueuedTF.setText("0");
		messagesQueuedTF.setHorizontalAlignment(SwingConstants.TRAILING);
		queueingGoButton.setText("GO !");
		queueingGoButton
				.addActionListener(new QueueingGoButtonListener(
						this));
		priorityCombo.setSelectedIndex(4);
		maxRecsTF.setText("-1");
		maxRecsTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel11.setText("Max. Recs. to queue:");
		stopEnqueueingButton.setText("STOP !");
		stopEnqueueingButton
				.addActionListener(new StopEnqueueingButtonListener(
						this));
		elapsedTimeTF.setEditable(false);
		elapsedTimeTF.setText("0");
		elapsedTimeTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel12.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel12.setText("Elapsed ms:");
		approxMsgSecondTF.setEditable(false);
		approxMsgSecondTF.setText("0");
		approxMsgSecondTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel13.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel13.setText("Approx. Msg. per Second:");
		jPanel1.setDoubleBuffered(false);
		approxRecsSecondTF.setEditable(false);
		approxRecsSecondTF.setText("0");
		approxRecsSecondTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel14.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel14.setText("Approx. Recs. per Second:");
		timerCalTF.setEditable(false);
		timerCalTF.setText("not calibrated !");
		timerCalTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel15.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel15.setText("Timer Cal.:");
		calibrateButton.setText("Cal.");
		calibrateButton
				.addActionListener(new CalibrateButtonListener(
						this));
		recCalTF.setEditable(false);
		recCalTF.setText("not calibrated !");
		recCalTF.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel16.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabel16.setText("Max. Recs. per Msg.:");
		messages.setDoubleBuffered(false);
		messages.setLayout(xYLayout4);
		jTextPane1
				.setFont(new java.awt.Font("Serif", Font.ITALIC, 14));
		jTextPane1.setText("Coming Soon To A Desktop Near You...");
		eojIntervalCombo.setSelectedIndex(2);
		jobsTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		TableColumnModel columnModel = jobsTable.getColumnModel();
		TableColumn column = columnModel.getColumn(3);
		jobsTable.removeColumn(column);
		column = columnModel.getColumn(0);
		column.setPreferredWidth(51);
		column = columnModel.getColumn(1);
		column.setPreferredWidth(140);
		column = columnModel.getColumn(2);
		column.setPreferredWidth(10);
		jobsTable.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent evt) {
				int row = jobsTable.rowAtPoint(evt.getPoint());
				if (row < 0) {
					row = 0;
				}
				openOutputFile(row);
			}
		});
		contentPane.add(jTabbedPane1, BorderLayout.CENTER);
		contentPane.add(jPanel1, BorderLayout.WEST);
		contentPane.add(statusBar, BorderLayout.SOUTH);

		jPanel1.add(machineTF, new XYConstraints(76, 6, 133, -1));
		jPanel1.add(jLabel2, new XYConstraints(4, 36, -1, -1));
		jPanel1.add(changeQButton, new XYConstraints(133, 328, 75, -1));
		jPanel1.add(createQButton, new XYConstraints(6, 328, 75, -1));
		jPanel1.add(messagesTF, new XYConstraints(76, 59, 133, -1));
		jPanel1.add(jLabel3, new XYConstraints(11, 63, -1, -1));
		jPanel1.add(jLabel4, new XYConstraints(23, 10, -1, -1));
		jPanel1.add(deleteQButton, new XYConstraints(133, 364, 75, -1));
		jPanel1.add(emptyQButton, new XYConstraints(6, 364, 75, -1));
		jPanel1.add(countMButton, new XYConstraints(134, 413, 75, -1));
		jPanel1.add(eojMButton, new XYConstraints(6, 413, 75, -1));

		jPanel1.add(QPathTF, new XYConstraints(76, 32, 133, -1));
		jTabbedPane1.add("QStats", qStats);
		jTabbedPane1.add("Enqueueing", enqueueing);
		jTabbedPane1.add("Messages", messages);
		qStats.add(stopListenButton, new XYConstraints(380, 339, 117, 27));
		qStats.add(GraphicsToggleButton, new XYConstraints(202, 339, 117, 27));
		qStats.add(startListenButton, new XYConstraints(17, 339, -1, -1));
		qStats.add(statsFilePathTF, new XYConstraints(73, 276, 423, -1));
		qStats.add(jLabel19, new XYConstraints(1, 311, 70, -1));
		qStats.add(listenPollingRateTF, new XYConstraints(73, 307, 53, -1));
		qStats.add(jLabel18, new XYConstraints(5, 278, 66, -1));
		qStats.add(listenPane, new XYConstraints(18, 14, 479, -1));
		listenPane.add(listenGraphicsSP, "listenGraphicsSP");
		listenPane.add(listenTextSP, "listenTextSP");
		enqueueing.add(jLabel5, new XYConstraints(11, 15, 74, 19));
		enqueueing.add(dataFilePathTF, new XYConstraints(89, 13, 410, -1));
		enqueueing.add(queueingGoButton, new XYConstraints(89, 333, 73, -1));
		enqueueing.add(messagesQueuedTF, new XYConstraints(89, 216, 100, -1));
		enqueueing.add(jLabel9, new XYConstraints(12, 217, 73, 20));
		enqueueing.add(stopEnqueueingButton, new XYConstraints(426, 333, 73, -1));
		enqueueing.add(elapsedTimeTF, new XYConstraints(89, 246, 100, -1));
		enqueueing.add(jLabel12, new XYConstraints(8, 250, 77, -1));
		enqueueing.add(approxMsgSecondTF, new XYConstraints(399, 216, 100, -1));
		enqueueing.add(jLabel13, new XYConstraints(242, 220, 153, -1));
		enqueueing.add(approxRecsSecondTF, new XYConstraints(399, 246, 100, -1));
		enqueueing.add(jLabel14, new XYConstraints(233, 250, 162, -1));
		enqueueing.add(calibrateButton, new XYConstraints(261, 334, 73, -1));
		enqueueing.add(jLabel15, new XYConstraints(7, 280, 78, -1));
		enqueueing.add(timerCalTF, new XYConstraints(89, 276, 100, -1));
		enqueueing.add(recCalTF, new XYConstraints(399, 276, 100, -1));
		enqueueing.add(jLabel16, new XYConstraints(249, 279, 146, -1));
		enqueueing.add(jLabel7, new XYConstraints(4, 79, 81, -1));
		enqueueing.add(jLabel6, new XYConstraints(0, 48, 85, -1));
		enqueueing.add(queueingRateTF, new XYConstraints(89, 44, 100, -1));
		enqueueing.add(maxRecsTF, new XYConstraints(399, 44, 100, -1));
		enqueueing.add(packRateTF, new XYConstraints(399, 75, 100, -1));
		enqueueing.add(jLabel8, new XYConstraints(275, 79, 120, -1));
		enqueueing.add(jLabel11, new XYConstraints(270, 48, 125, -1));
		enqueueing.add(priorityCombo, new XYConstraints(89, 75, 100, -1));
		messages.add(jTextPane1, new XYConstraints(15, 17, 477, 375));
		jTabbedPane1.setSelectedComponent(qStats);
		listenGraphicsPanel.add(graph, "Graph");
		scheduler.add(jobsTableSP, new XYConstraints(16, 320, 482, 52));
		scheduler.add(scheduleGoButton, new XYConstraints(18, 386, 69, -1));
		scheduler.add(scheduleStopButton, new XYConstraints(430, 386, -1, -1));
		scheduler.add(jLabel21, new XYConstraints(8, 227, 115, -1));
		scheduler.add(exit1TF, new XYConstraints(133, 223, 366, -1));
		scheduler.add(jLabel22, new XYConstraints(8, 256, 115, -1));
		scheduler.add(exit2TF, new XYConstraints(133, 252, 366, -1));
		scheduler.add(jLabel25, new XYConstraints(50, 290, 73, -1));
		scheduler.add(eojIntervalTF, new XYConstraints(133, 286, 65, -1));
		scheduler.add(eojIntervalCombo, new XYConstraints(205, 286, 124, -1));
		scheduler.add(jLabel26, new XYConstraints(14, 14, 109, -1));
		scheduler.add(shellTF, new XYConstraints(133, 10, 366, -1));
		scheduler.add(jLabel20, new XYConstraints(8, 195, 115, -1));
		scheduler.add(tpump2TF, new XYConstraints(133, 191, 366, -1));
		scheduler.add(tpump1TF, new XYConstraints(133, 162, 366, -1));
		scheduler.add(jLabel17, new XYConstraints(8, 166, 115, -1));
		scheduler.add(jLabel1, new XYConstraints(8, 105, 115, -1));
		scheduler.add(jLabel10, new XYConstraints(8, 134, 115, -1));
		scheduler.add(init2TF, new XYConstraints(133, 130, 366, -1));
		scheduler.add(init1TF, new XYConstraints(133, 101, 366, -1));
		scheduler.add(tpumpTF, new XYConstraints(133, 70, 366, -1));
		scheduler.add(jLabel23, new XYConstraints(8, 74, 115, -1));
		scheduler.add(jLabel24, new XYConstraints(8, 45, 115, -1));
		scheduler.add(bteqTF, new XYConstraints(133, 41, 366, -1));
		jobsTableSP.getViewport().add(jobsTable, null);
		jTabbedPane1.add(scheduler, "Scheduler");
		zAbout.setLayout(xYLayout6);
		jTabbedPane1.add(zAbout, "About");
		zAbout.add(jLabel27, new XYConstraints(153, 56, 188, 38));
		zAbout.add(jLabel28, new XYConstraints(103, 114, 288, 33));
		zAbout.add(jLabel29, new XYConstraints(106, 146, 282, 27));

		jMenuBar1.add(jMenu1);
		jMenuBar1.add(jMenu2);
		jMenu1.add(jMenuItem1);
		jMenu2.add(jMenuItem2);
		jMenuItem1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jMenuFileExit_actionPerformed(e);
			}
		});
		jMenuItem2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jMenuHelpAbout_actionPerformed(e);
			}
		});
		setJMenuBar(jMenuBar1);

		//////// initialize GUI-components with saved content from TeldaLin.ini
		try {
			FileInputStream in = new FileInputStream(iniFile);
			defaultProps.load(in);
			in.close();
		} catch (FileNotFoundException exc) {
			JOptionPane.showMessageDialog(null,
					"Could not find properties, using defaults", "Message",
					JOptionPane.WARNING_MESSAGE);
		} catch (IOException exc) {
			JOptionPane.showMessageDialog(null,
					"Could not load properties, using defaults", "Message",
					JOptionPane.WARNING_MESSAGE);
		}
		shellTF.setText(defaultProps.getProperty("shellTF",
				"c:\\winnt\\system32\\cmd.exe start /c"));
		bteqTF.setText(defaultProps.getProperty("bteqTF",
				"C:\\Programme\\NCR\\Teradata Client\\bin\\bteq.exe"));
		tpumpTF.setText(defaultProps.getProperty("tpumpTF",
				"C:\\Programme\\NCR\\Teradata Client\\bin\\tpump.exe"));
		init1TF.setText(defaultProps.getProperty("init1TF",
				"C:\\Teradata\\Projekt\\TPump\\init1.txt"));
		init2TF.setText(defaultProps.getProperty("init2TF",
				"C:\\Teradata\\Projekt\\TPump\\init2.txt"));
		tpump1TF.setText(defaultProps.getProperty("tpump1TF",
				"C:\\Teradata\\Projekt\\TPump\\tpump1.txt"));
		tpump2TF.setText(defaultProps.getProperty("tpump2TF",
				"C:\\Teradata\\Projekt\\TPump\\tpump2.txt"));
		eojIntervalTF.setText(defaultProps.getProperty("eojIntervalTF", "90"));
		QPathTF.setText(defaultProps.getProperty("QPathTF", ".\\private$\\hiho"));
		statsFilePathTF.setText(defaultProps.getProperty("statsFilePathTF",
				"c:\\Teradata\\Projekt\\jbproject\\queue_administration_tool\\qstats.txt"));
		listenPollingRateTF.setText(defaultProps.getProperty(
				"listenPollingRateTF", "-1"));
		queueingRateTF.setText(defaultProps.getProperty("queueingRateTF", "-1"));
		packRateTF.setText(defaultProps.getProperty("packRateTF", "1"));
		dataFilePathTF.setText(defaultProps.getProperty("dataFilePathTF",
				"C:\\Teradata\\Projekt\\Tpump\\Sales_Fact.csv"));
		priorityCombo.setSelectedIndex(Integer.parseInt(defaultProps
				.getProperty("priorityCombo", "4")));
		maxRecsTF.setText(defaultProps.getProperty("maxRecsTF", "-1"));
		eojIntervalCombo.setSelectedIndex(Integer.parseInt(defaultProps
				.getProperty("eojIntervalCombo", "2")));
		//////// end of GUI-initialization
	}

	//File | Exit action performed
	public void jMenuFileExit_actionPerformed(ActionEvent e) {
		System.exit(0);
	}

	//Help | About action performed
	public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
		TeldaLinFrame_AboutBox dlg = new TeldaLinFrame_AboutBox(this);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
	}

	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			jMenuFileExit_actionPerformed(null);
		}
	}

	private void message(Exception e) //outputs the name of the exception and the
									  // corresponding message
	{
		JOptionPane.showMessageDialog(null, e.toString(), "ComFailException",
				JOptionPane.ERROR_MESSAGE);
	}

	void message(String e) //used for program-specific messages
	{
		JOptionPane.showMessageDialog(null, e, "Message",
				JOptionPane.WARNING_MESSAGE);
	}

	private void setProps() // update properties and save them to TeldaLin.ini
	{
		defaultProps.setProperty("shellTF", shellTF.getText());
		defaultProps.setProperty("bteqTF", bteqTF.getText());
		defaultProps.setProperty("tpumpTF", tpumpTF.getText());
		defaultProps.setProperty("init1TF", init1TF.getText());
		defaultProps.setProperty("init2TF", init2TF.getText());
		defaultProps.setProperty("tpump1TF", tpump1TF.getText());
		defaultProps.setProperty("tpump2TF", tpump2TF.getText());
		defaultProps.setProperty("eojIntervalTF", eojIntervalTF.getText());
		defaultProps.setProperty("QPathTF", QPathTF.getText());
		defaultProps.setProperty("statsFilePathTF", statsFilePathTF.getText());
		defaultProps.setProperty("listenPollingRateTF", listenPollingRateTF
				.getText());
		defaultProps.setProperty("queueingRateTF", queueingRateTF.getText());
		defaultProps.setProperty("packRateTF", packRateTF.getText());
		defaultProps.setProperty("dataFilePathTF", dataFilePathTF.getText());
		defaultProps.setProperty("priorityCombo", Integer
				.toString(priorityCombo.getSelectedIndex()));
		defaultProps.setProperty("maxRecsTF", maxRecsTF.getText());
		defaultProps.setProperty("eojIntervalCombo", Integer
				.toString(eojIntervalCombo.getSelectedIndex()));

		try {
			iniFile.createNewFile();
			FileOutputStream out = new FileOutputStream(iniFile);
			defaultProps
					.store(out, "+++ " + myDateFormat.format(new Date(System.currentTimeMillis())) + " +++");
			out.close();
		} catch (FileNotFoundException exc) {
			JOptionPane.showMessageDialog(null, "Could not save properties !",
					"Message", JOptionPane.WARNING_MESSAGE);
		} catch (IOException exc) {
			JOptionPane.showMessageDialog(null, "Could not save properties !",
					"Message", JOptionPane.WARNING_MESSAGE);
		}
	}

	private boolean checkPath() //returns true if path is valid, else false
	{
		if (QPathTF.getText().length() == 0
				|| QPathTF.getText().indexOf(" ") != -1) {
			JOptionPane.showMessageDialog(null, "Invalid queue path specified",
					"Message", JOptionPane.WARNING_MESSAGE);
			return false;
		} else
			return true;
	}

	private boolean checkPath(String qPath) //checks whether the given path is
											// valid. returns true if valid
	{
		if (qPath.length() == 0 || qPath.indexOf(" ") != -1) {
			JOptionPane.showMessageDialog(null, "Invalid queue path specified",
					"Message", JOptionPane.WARNING_MESSAGE);
			return false;
		} else
			return true;
	}

	private boolean checkFile(String filePath) throws Exception {
		File testFile = new File(filePath);
		if (!testFile.exists())
			throw new Exception(filePath);
		return true;
	}

	final void sendEOJ(String qPath, int priority) // sends an EOJ message to the
												   // specified queue
	{
		int i;
		if (!checkPath(qPath))
			return;
		try {
			nSendEojMessage(qPath, priority);
			if (DEBUG)
				System.out.println("uga 2");
			i = nAdminCountMessages(qPath);
			messagesTF.setText(Integer.toString(i));
			statusBar.setText("Sent EOJ message with priority " + priority
					+ " to queue: " + qPath);
		} catch (Exception ex) {
			message(ex.getMessage());
		}
	}

	private static String buildOutputName(String inputPath) {
		int dotIndex = inputPath.lastIndexOf(".");
		return inputPath.substring(0, dotIndex) + "_out_"
				+ myDateFormat.format(new Date(System.currentTimeMillis()))
				+ ".txt";
	}

	private static Process runCommand(String cmd, String processInput,
			String processOutput) // runs cmd, feeds it processInput and writes
								  // its output to processOutput
	{
		Process p = null;
		try {
			p = Runtime.getRuntime().exec(cmd);
			BufferedReader fileIn = new BufferedReader(new FileReader(
					processInput));
			BufferedWriter procIn = new BufferedWriter(new OutputStreamWriter(p
					.getOutputStream()));
			int c;
			while ((c = fileIn.read()) != -1) {
				procIn.write(c);
			}
			BufferedReader procOut = new BufferedReader(new InputStreamReader(p
					.getInputStream()));
			BufferedWriter fileOut = new BufferedWriter(new FileWriter(new File(
					processOutput)));
			int d;
			while ((d = procOut.read()) != -1) {
				fileOut.write(d);
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return p;
	}

	final Process runCommand(String exe, String in) { // runs exe with the script "in" via a generated batch file
		Process p = null;
		String outputName = "";
		String[] jobRow = new String[4];
		try {
			String buffer = in.substring(0, in.lastIndexOf("."));
			String filename = buffer.concat(".bat");
			File batchFile = new File(filename);
			PrintWriter bPW = new PrintWriter(new FileWriter(batchFile));

			//write the batch file header
			bPW
					.println("rem *****************************************************");
			bPW
					.println("rem *             Generated By TeldaLin V 2.5              *");
			bPW
					.println("rem *   '(c)' 2002, Jane Doe, John Roe                  *"); // quoted, so that sh can run the file too
			bPW
					.println("rem *                                                   *");
			bPW
					.println("rem *                  DO NOT EDIT !!!                  *");
			bPW
					.println("rem *                                                   *");
			bPW
					.println("rem *****************************************************");
			bPW.println("");

			//read stdin from the script, redirect stdout and stderr to the output file
			outputName = buildOutputName(in);
			bPW.println("\"" + exe + "\" <\"" + in + "\" >\"" + outputName
					+ "\" 2>&1");
			bPW.flush();
			bPW.close();

			//build datarow for table showing running jobs
			int firstIndex = outputName.lastIndexOf("_out_");
			jobRow[0] = outputName.substring(firstIndex + 5, outputName
					.lastIndexOf("."));
			jobRow[1] = outputName.substring(0, firstIndex).concat(".txt"); //extract
																			// jobfile
																			// from
																			// outputfile's
																			// name
			jobRow[2] = "running";
			jobRow[3] = outputName;
			p = Runtime.getRuntime().exec(shellTF.getText().concat(
					batchFile.getAbsolutePath()));
			jobsTableData.addValueRow(jobRow);

			//empty process's output streams, otherwise the process could block
			BufferedReader procOut = new BufferedReader(new InputStreamReader(p
					.getInputStream()));
			BufferedReader procErr = new BufferedReader(new InputStreamReader(p
					.getErrorStream()));
			String d = "";
			String e = "";
			Thread.yield();
			while ((d = procOut.readLine()) != null) {
				if (DEBUG)
					System.out.println("out: " + d);
				Thread.yield();
			}
			while ((e = procErr.readLine()) != null) {
				if (DEBUG)
					System.out.println("err: " + e);
				Thread.yield();
			}
			if (DEBUG)
				System.out.println("Waiting for process...");
			p.waitFor();
			jobsTableData.setValueAt("finished", jobsTableData
					.getRowIndex(jobRow), 2);
			p.destroy();
			if (DEBUG)
				System.out.println("destroyed process");
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return p;
	}

	final void openOutputFile(int row) //opens the file that corresponds to the
									   // row in the jobsTable
	{
		String[] rowContent = jobsTableData.getRow(row);
		if (DEBUG)
			System.out.println("rowContent:\n");
		if (DEBUG)
			System.out.println(rowContent[0]);
		if (DEBUG)
			System.out.println(rowContent[1]);
		if (DEBUG)
			System.out.println(rowContent[2]);
		if (DEBUG)
			System.out.println(rowContent[3]);
		String filename = (String) jobsTableData.getValueAt(row, 3);
		TeldaLinTextWindow textWindow = new TeldaLinTextWindow();
		textWindow.pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = textWindow.getSize();

		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}

		textWindow.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);

		try {
			File file = new File(filename);
			BufferedReader in = new BufferedReader(new FileReader(file));
			String buf = "";
			int lineCount = 0; //counts lines in text file so we can display them
							   // correctly
			int columnCount = 80;
			while ((buf = in.readLine()) != null) {
				textWindow.textWindowTA.append(buf.concat("\n"));
				lineCount++;
			}
			in.close();
			textWindow.textWindowTA.setRows(lineCount);
			textWindow.textWindowTA.setColumns(columnCount);
		} catch (FileNotFoundException exc) {
			System.out.println("Couldn't find file!!!");
			System.out.println(filename);
			exc.printStackTrace();
			return;
		} catch (IOException exc) {
			exc.printStackTrace();
			return;
		}
		textWindow.setVisible(true);
	}

	void createQButton_actionPerformed(ActionEvent e) // create the queue specified
													  // in "Queue Path"
	{
		if (!checkPath())
			return;
		setProps();
		QPathTF_actionPerformed(e);
	}

	void deleteQButton_actionPerformed(ActionEvent e) // delete the queue specified
													  // in "Queue Path"
	{
		if (!checkPath())
			return;
		setProps();
		try {
			int opt = JOptionPane.showConfirmDialog(null,
					"Do you really want to delete this queue?", "",
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (opt == JOptionPane.YES_OPTION) {
				String qPath = QPathTF.getText();
				if (nDeleteQueue(qPath) != 0)
					throw new Exception("Couldn't delete Queue");
				QPathTF.setText("");
				messagesTF.setText("");
				statusBar.setText("Deleted queue: " + qPath);
			}
		} catch (Exception ex) {
			message(ex.getMessage());
		}
	}

	void QPathTF_actionPerformed(ActionEvent e) //event wrapper for the native
												// "create queue" function
	{
		String newPath = QPathTF.getText();
		if (newPath.indexOf("\\") == -1)
			newPath = ".\\private$\\".concat(newPath);
		QPathTF.setText(newPath);
		try {
			int i = nCreateQueue(newPath);
			if (i == 0xC00E0005)
				throw new Exception("Queue already exists!");
			if (i != 0)
				throw new Exception("Couldn't create Queue !\nError Code: "
						+ Integer.toHexString(i));
			if (DEBUG)
				System.out.println("i ist: " + i);
			if (DEBUG)
				System.out.println("uga 1");
			i = nAdminCountMessages(newPath); //refresh the message counter
			messagesTF.setText(Integer.toString(i));
		}
		catch (Exception ex) {
			message(ex.getMessage());
		}
	}

	void countMButton_actionPerformed(ActionEvent e) //wrapper for the native "count
													 // messages" function
	{
		if (!checkPath())
			return;
		setProps();
		statusBar.setText("Counting messages in queue...");
		if (DEBUG)
			System.out.println(QPathTF.getText());
		int i = nAdminCountMessages(QPathTF.getText());
		if (DEBUG)
			System.out.println(i);
		if (i < 0) {
			switch (i) {
			case -100: {
				message(" MQ_ERROR");
				break;
			}
			case -102: {
				message(" MQ_ERROR_ILLEGAL_FORMATNAME");
				break;
			}
			case -103: {
				message(" MQ_ERROR_ILLEGAL_PROPERTY_VT ");
				break;
			}
			case -104: {
				message(" MQ_ERROR_SERVICE_NOT_AVAILABLE ");
				break;
			}
			case -105: {
				message(" MQ_INFORMATION_UNSUPPORTED_PROPERTY ");
				break;
			}
			case -107: {
				message(" MQ_ERROR_PROPERTY");
				break;
			}
			case -108: {
				message(" MQ_ERROR_QUEUE_NOT_FOUND");
				break;
			}
			case -109: {
				message(" MQ_ERROR_SHARING_VIOLATION ");
				break;
			}
			case -110: {
				message("Couldn't convert queuepath!\n Please check whether queue exists!");
				break;
			}
			case -111: {
				message(" MQ_ERROR_NO_DS");
				break;
			}
			case -112: {
				message(" MQ_ERROR_ILLEGAL_QUEUE_PATHNAME");
				break;
			}
			case -113: {
				message(" MQ_ERROR_DS_ERROR");
				break;
			}
			case -114: {
				message(" MQ_ERROR_DS_IS_FULL");
				break;
			}
			case -115: {
				message(" MQ_ERROR_QUEUE_NOT_AVAILABLE");
				break;
			}
			case -116: {
				message(" MQ_ERROR_DTC_CONNECT");
				break;
			}
			default:
			{
				message("Unknown Error!");
			}
			}
			messagesTF.setText(""); //if anything goes wrong, clear the message
									// count
			statusBar.setText("Error while counting messages!");
		} else {
			messagesTF.setText(Integer.toString(i));
			statusBar.setText("Counted " + i + " message(s)");
		}
	}

	void emptyQButton_actionPerformed(ActionEvent e) // deletes all messages from
													 // the queue, either by
													 // recreating it or by
													 // deleting the messages
	{
		if (!checkPath())
			return;
		setProps();
		String qPath = QPathTF.getText();

		//let the user decide how to empty the queue
		Object[] options = { "Fast", "Slow" };
		int i = JOptionPane.showOptionDialog(null,
				"Please specify the method to be used to empty the queue",
				"Specify method", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		try {
			if (i == JOptionPane.CLOSED_OPTION) { //user closed the dialog without
												  // choosing anything
				return;
			}
			if (i == 0) // fastest way - delete queue and create new one
			{
				int k = 0; //temporary variable for error codes
				if ((k = nDeleteQueue(qPath)) != 0)
					throw new Exception("Couldn't delete queue!\nError Code: "
							+ Integer.toHexString(k));
				if ((k = nCreateQueue(qPath)) != 0)
					throw new Exception("Couldn't create queue!\nError Code: "
							+ Integer.toHexString(k));
				statusBar.setText("Emptied queue: " + qPath);
			} else if (i == 1) // delete all messages with one function call
			{
				int k = nDeleteMessages(qPath);
				statusBar.setText("Deleted " + k + " message(s)");
			}
			if (DEBUG)
				System.out.println("uga 3");

			int j = nAdminCountMessages(qPath); //refresh the message count
			messagesTF.setText(Integer.toString(j));

		} catch (Exception ex) {
			message(ex.getMessage());
		}
	}

	void eojMButton_actionPerformed(ActionEvent e) //wrapper for creating and
												   // inserting an EOJ message
												   // into a queue
	{
		setProps();
		int prio = 0; //set default priority for EOJ message
		Object[] options = { "Top", "Bottom" };
		int opt = JOptionPane
				.showOptionDialog(
						null,
						"Do you want to insert the message at the top or at the bottom of the queue?",
						"Message", JOptionPane.DEFAULT_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, options,
						options[0]);
		if (opt == JOptionPane.CLOSED_OPTION) {
			return;
		}
		if (opt == 0)
			prio = 7;
		else
			prio = 0;
		sendEOJ(QPathTF.getText(), prio);
	}

	void changeQButton_actionPerformed(ActionEvent e) // not yet implemented
	{
		message("Not yet implemented ;-)");
	}
	
	void queueingRateTF_actionPerformed(ActionEvent e) // action on msg./per second
	{}

	void packRateTF_actionPerformed(ActionEvent e) // action on packrate
	{}

	void queueingGoButton_actionPerformed(ActionEvent e) //wrapper for the native
														 // "start enqueueing data
														 // file as messages"
														 // function
	{
		setProps();

		//disable fields and buttons
		dataFilePathTF.setEnabled(false);
		packRateTF.setEnabled(false);
		priorityCombo.setEnabled(false);
		queueingRateTF.setEnabled(false);
		maxRecsTF.setEnabled(false);
		queueingGoButton.setEnabled(false);
		calibrateButton.setEnabled(false);
		approxMsgSecondTF.setEditable(false);
		elapsedTimeTF.setEnabled(false);
		messagesQueuedTF.setEnabled(false);
		approxRecsSecondTF.setEnabled(false);
		timerCalTF.setEnabled(false);
		approxMsgSecondTF.setEnabled(false);
		recCalTF.setEnabled(false);

		SwingWorker sWorker = new SwingWorker() {

			int sendRate;
			int packRate;
			int prio;
			int maxRecs;
			String fPath;
			String qPath;

			public void run() {
				//get data for sending
				prio = 7 - priorityCombo.getSelectedIndex();
				sendRate = Integer.parseInt(queueingRateTF.getText());
				packRate = Integer.parseInt(packRateTF.getText());
				maxRecs = Integer.parseInt(maxRecsTF.getText());
				fPath = dataFilePathTF.getText();
				qPath = QPathTF.getText();
				enqueue = true;

				stopWatch.reset();
				stopWatch.go();

				//call native code
				nSendFileAsMessages(fPath, qPath, prio, maxRecs, sendRate,
						packRate, false);
				enqueue = false;

				double seconds = (stopWatch.read() / 1000.0);
				statusBar.setText("Finished enqueueing. Did it in " + seconds
						+ " seconds");
				messagesQueuedTF.setText("0");
				queueingGoButton.setEnabled(true);
				maxRecsTF.setEnabled(true);
				calibrateButton.setEnabled(true);
				approxMsgSecondTF.setEditable(true);
				elapsedTimeTF.setEnabled(true);
				messagesQueuedTF.setEnabled(true);
				approxRecsSecondTF.setEnabled(true);
				timerCalTF.setEnabled(true);
				approxMsgSecondTF.setEnabled(true);
				dataFilePathTF.setEnabled(true);
				packRateTF.setEnabled(true);
				priorityCombo.setEnabled(true);
				queueingRateTF.setEnabled(true);
				recCalTF.setEnabled(true);

			}
		};

		new QueueWorker(this).start();
		statusBar.setText("Started enqeueing");
	}

	void stopEnqueueingButton_actionPerformed(ActionEvent e) {
		enqueue = false;
		nStopEnqueueing();
	}

	void calibrateButton_actionPerformed(ActionEvent e) // executes the native
														// "send data file as
														// messages" function
														// once to perform a
														// calibration run
	{
		setProps();
		int prio = 7 - priorityCombo.getSelectedIndex();
		int sendRate = Integer.parseInt(queueingRateTF.getText());
		int packRate = Integer.parseInt(packRateTF.getText());
		int maxRecs = Integer.parseInt(maxRecsTF.getText());
		String fPath = dataFilePathTF.getText();
		String qPath = QPathTF.getText();
		nSendFileAsMessages(fPath, qPath, prio, maxRecs, sendRate, packRate,
				true);
		double timerCalibration = nGetTimeCalibration();
		double recordsCalibration = nGetRecordsCalibration();
		timerCalTF.setText(myFormat.format(timerCalibration));
		recCalTF.setText(Long.toString((long) recordsCalibration));
		statusBar.setText("Calibrated Timer");
	}

	void startListenButton_actionPerformed(ActionEvent e) { //create new threads
															// for listening and
															// counting and start
															// them
		setProps();
		String qPath = QPathTF.getText();

		if (qPath.length() == 0 || qPath.trim().indexOf(" ") != -1) {
			JOptionPane.showConfirmDialog(null,
					"Please specify a valid queue path!", "",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		int pollsPMinute = Integer.parseInt(listenPollingRateTF.getText());

		startListenButton.setEnabled(false);

		SwingWorker sWorker = new SwingWorker() {

			public void run() {
				nStartListening(portNum, qPath, pollsPMinute);
			}
		};

		// SwingWorker that polls the number of messages in the queue and
		// plots it
		SwingWorker cWorker = new SwingWorker() {

			public void run() {
				while (true) {
					try {
						Thread.sleep(pollsPMinute > 0 ? 60000 / pollsPMinute : 1);
					} catch (InterruptedException e) {
						System.out.println(e.getMessage());
					}

					// get number of messages in queue
					int msgCount = nAdminCountMessages(QPathTF.getText());

					if (msgCount < 0) {
						return;
					}

					// shifting the data
					float[] newFloat = new float[2];
					newFloat[0] = firstSerie[1];
					newFloat[1] = msgCount;
					int msgDiff = msgCount - (int) firstSerie[1];
					firstSerie = newFloat;
					graphModel.changeSeries(0, newFloat);
					title.setText(new StringBuffer(64).append(
							"Messages in Queue: ").append(msgCount)
							.append(", ").append(" Arrival Rate: ")
							.append(msgDiff).append(" Messages").toString());
					graph.repaint();
				}
			}
		};
		ListenStarter starter = new ListenStarter(this, qPath, pollsPMinute);
		synchronized (this) { // nStartListening notifies the frame once it listens
			starter.start();
			try {
				wait(5000);
			} catch (InterruptedException ie) {
			}
		}
		new ListenWorker(this, pollsPMinute).start();
		}

	void stopListenButton_actionPerformed(ActionEvent e) {
		nStopListening(portNum);
	}

	void GraphicsToggleButton_actionPerformed(ActionEvent e) // toggles between
															 // graphics and
															 // text mode. called
															 // via "Graphics"
															 // button
	{
		if (!GraphicsToggleButton.isSelected())
			cardLayout1.show(listenPane,
					"listenTextSP");
		else
			cardLayout1.show(listenPane,
					"listenGraphicsSP");
	}

	void scheduleGoButton_actionPerformed(ActionEvent e) // checks the script paths
														 // and starts the
														 // scheduled TPump jobs
	{
		boolean eojCountRecords = false;
		try {
			checkFile(bteqTF.getText());
			checkFile(tpumpTF.getText());
			if (init1TF.getText().trim().length() != 0)
				checkFile(init1TF.getText());
			if (init2TF.getText().trim().length() != 0)
				checkFile(init2TF.getText());
			checkFile(tpump1TF.getText());
			checkFile(tpump2TF.getText());
			if (exit1TF.getText().trim().length() != 0)
				checkFile(exit1TF.getText());
			if (exit2TF.getText().trim().length() != 0)
				checkFile(exit2TF.getText());
		} catch (Exception exc) {
			JOptionPane.showMessageDialog(null,
					"The following path is invalid: " + exc.getMessage(),
					"Warning!",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		int interval = 0;
		//decide what kind of interval has been set
		switch (eojIntervalCombo.getSelectedIndex()) {
		case 0: // hours
			interval = Integer.parseInt(eojIntervalTF.getText()) * 3600 * 1000;
			break;
		case 1: // minutes
			interval = Integer.parseInt(eojIntervalTF.getText()) * 60 * 1000;
			break;
		case 2: // seconds
			interval = Integer.parseInt(eojIntervalTF.getText()) * 1000;
			break;
		}
		if (DEBUG)
			System.out.println("check2");

		//create timed threads that will be started in the next SwingWorker
		Timer localTimer = new Timer(interval,
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						if (firstWorkerBusy == false) {
							SwingWorker Worker = new SwingWorker() {

								public void run() {
									firstWorkerBusy = true;
									do {
										if (DEBUG)
											System.out.println("check3 first");
										if (init1TF.getText().trim().length() != 0)
											runCommand(bteqTF.getText(),
													init1TF.getText());
										runCommand(tpumpTF.getText(),
												tpump1TF.getText());
										if (exit1TF.getText().trim().length() != 0)
											runCommand(bteqTF.getText(),
													exit1TF.getText());

									} while (scheduleTpumps == true);
									firstWorkerBusy = false;
								}
							};
							Worker.start();
						} else // first worker already busy (started by an
							   // earlier timer event)
						{
							int opt = JOptionPane
									.showConfirmDialog(
											null,
											"Another job is currently being executed.\nStop it manually or wait until it finishes. Do you want to stop it?",
											"Warning",
											JOptionPane.YES_NO_OPTION,
											JOptionPane.WARNING_MESSAGE);
							if (opt == JOptionPane.YES_OPTION) {
								scheduleTpumps = false;
								jobsTableData.reset();
								nSendEojMessage(QPathTF.getText(), 7);
								if (DEBUG)
									System.out
											.println("Sent first auxiliary EOJ");
								try {
									Thread.sleep(1000);
								} catch (InterruptedException exc) {
								}
								nSendEojMessage(QPathTF.getText(), 7);
								if (DEBUG)
									System.out
											.println("Sent second auxiliary EOJ");
							}
						}
					}
				});
		scheduleTpumps = true;
		stop = false;
		shellTF.setEnabled(false); //disable GUI
		bteqTF.setEnabled(false);
		tpumpTF.setEnabled(false);
		init1TF.setEnabled(false);
		init2TF.setEnabled(false);
		tpump1TF.setEnabled(false);
		tpump2TF.setEnabled(false);
		exit1TF.setEnabled(false);
		exit2TF.setEnabled(false);
		eojIntervalTF.setEnabled(false);
		eojIntervalCombo.setEnabled(false);
		scheduleGoButton.setEnabled(false);
		jobsTableData.reset();

		SwingWorker veryFirstWorker = new SwingWorker() {

			public void run() {
				if (init1TF.getText().trim().length() != 0)
					runCommand(bteqTF.getText(), init1TF.getText());
				localTimer.start();
			}

		};
		new ScheduleWorker(this, new Timer(interval, new EojTimerListener(this)))
				.start();
	}

	void scheduleStopButton_actionPerformed(ActionEvent e) // stops the scheduled
														   // jobs
	{
		scheduleTpumps = false;
		String qPath = QPathTF.getText();

		// fire off EOJ message to stop possibly running Tpumps
		nSendEojMessage(qPath, 7);
		if (DEBUG)
			System.out.println("Sent first auxiliary EOJ");
		try {
			Thread.sleep(1000);
		} catch (InterruptedException exc) {
		}
		nSendEojMessage(qPath, 7);
		if (DEBUG)
			System.out.println("Sent second auxiliary EOJ");

	}

	class jobsTableModel extends AbstractTableModel {

		private int rowCount = 0;
		private Vector<String[]> data = new Vector<>(10, //size
				10); // increment
		private String[] initString = { "No job has been run",
				"since the last startup", "", "" };

		jobsTableModel() {
			data.add(initString);
		}

		public int getRowCount() {
			return data.size();
		}

		public int getColumnCount() {
			return 4;
		}

		public Object getValueAt(int row, int column) {
			return data.get(row)[column];
		}

		public String getColumnName(int col) {
			switch (col) {
			case 0: return "Job started at:";
			case 1: return "Jobfile:";
			case 2: return "Status";
			default: return "";
			}
		}

		public void setValueAt(Object value, int row, int col) {
			if (row > data.size()) {
				String[] buffer = new String[3];
				buffer[col] = (String) value;
				data.add(buffer);
			} else
				data.get(row)[col] = (String) value;
			fireTableDataChanged();
		}

		public void addValueRow(String[] row) {
			data.add(row);
			fireTableDataChanged();
		}

		public int getRowIndex(String[] row) {
			return data.indexOf(row);
		}

		public String[] getRow(int index) {
			return data.get(index);
		}

		public void reset() {
			data.clear();
			fireTableDataChanged();
		}
	}

}
